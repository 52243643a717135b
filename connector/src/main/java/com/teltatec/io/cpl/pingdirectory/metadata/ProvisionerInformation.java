/*
 * Holds the connector's identity and connection needs as a mutable bean; strings start null and
 * the three flags start false until their setters run, and only key and display name can be read
 * back here.
 */
package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * What the connector is: its key, name and version, and what it needs to connect.
 */
public class ProvisionerInformation {

    private String key;
    private String displayName;
    /**
     * Version and image URL are plain strings with no format check.
     */
    private String version;
    private String imageUrl;
    /**
     * Primitive booleans, so leaving a setter uncalled reports false, never an unset value.
     */
    private boolean identityProvider;
    private boolean baseURLRequired;
    private boolean connectionInformationRequired;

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

    public void setVersion(String version) {
        this.version = version;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIdentityProvider(boolean identityProvider) {
        this.identityProvider = identityProvider;
    }

    public void setBaseURLRequired(boolean baseURLRequired) {
        this.baseURLRequired = baseURLRequired;
    }

    public void setConnectionInformationRequired(boolean connectionInformationRequired) {
        this.connectionInformationRequired = connectionInformationRequired;
    }
}
