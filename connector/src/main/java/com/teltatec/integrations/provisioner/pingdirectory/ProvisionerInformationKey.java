/*
 * Holds one constant, PROVISIONER_INFORMATION, that carries the connector's descriptive metadata:
 * a key, a display name, a version, an image URL and three flags. Every field has a public setter.
 * An enum constant is a single instance per class loader, so any setter call changes the value
 * that every other caller reads afterwards.
 */
package com.teltatec.integrations.provisioner.pingdirectory;

/**
 * A Java Enum of all the configuration data for this connector
 */
public enum ProvisionerInformationKey {
    /**
     * The arguments map to the constructor parameters by position, so identity provider is true,
     * while a base URL and connection information are both not required.
     */
    PROVISIONER_INFORMATION("PingDirectory", "Ping IDaaS Directory Connector", "1.0.0.0-SNAPSHOT", "Image URL", true, false, false);

    private String key;
    private String displayName;
    private String version;
    private String imageUrl;
    private boolean identityProvider;
    private boolean baseURLRequired;
    private boolean connectionInformationRequired;

    /**
     * Enum constructors are implicitly private; this one copies each argument unchanged into its
     * field.
     */
    private ProvisionerInformationKey(String key, String displayName, String version, String imageUrl, boolean identityProvider,
                                      boolean baseURLRequired, boolean connectionInformationRequired) {
        this.key = key;
        this.displayName = displayName;
        this.version = version;
        this.imageUrl = imageUrl;
        this.identityProvider = identityProvider;
        this.baseURLRequired = baseURLRequired;
        this.connectionInformationRequired = connectionInformationRequired;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isIdentityProvider() {
        return identityProvider;
    }
    /**
     * Reads the same field as isIdentityProvider, so the two getters always agree, including after
     * setIdentityProvider.
     */
    public boolean getIdentityProvider() { return identityProvider; }

    public void setIdentityProvider(boolean identityProvider) {
        this.identityProvider = identityProvider;
    }

    public boolean isBaseURLRequired() {
        return baseURLRequired;
    }
    /**
     * Returns the same field as isBaseURLRequired; a setter call shows in both.
     */
    public boolean getBaseURLRequired() {
        return baseURLRequired;
    }

    public void setBaseURLRequired(boolean baseURLRequired) {
        this.baseURLRequired = baseURLRequired;
    }

    public boolean isConnectionInformationRequired() {
        return connectionInformationRequired;
    }
    /**
     * Returns the same field as isConnectionInformationRequired; a setter call shows in both.
     */
    public boolean getConnectionInformationRequired() {
        return connectionInformationRequired;
    }

    public void setConnectionInformationRequired(boolean connectionInformationRequired) {
        this.connectionInformationRequired = connectionInformationRequired;
    }
}
