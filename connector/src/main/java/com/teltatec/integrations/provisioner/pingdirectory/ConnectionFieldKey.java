/*
 * Enumerates the seven connection fields as fixed text and flags read through getters. Each
 * constant passes, in order, key, display label, description, required and sensitive to the
 * private constructor, so swapping the two booleans there silently changes which field is required
 * or hidden.
 */
package com.teltatec.integrations.provisioner.pingdirectory;

/**
 * The connection fields of the connector: the name PingFederate shows for each, its label,
 * its description, and whether it is required or sensitive.
 */
public enum ConnectionFieldKey {
    /**
     * Only the three constants from here to BASIC_AUTH_PASSWORD are required; the four after it
     * are optional.
     */
    DIRECTORY_BASE_URL("Base URL", "Base URL",
            "The base URL of the PingOne Directory SCIM API", true, false),
    BASIC_AUTH_USER("Username", "Username",
            "The client id used to authenticate to the PingOne Directory", true, false),
    /**
     * The only constant marked sensitive.
     */
    BASIC_AUTH_PASSWORD("Password", "Password",
            "The client secret used to authenticate to the PingOne Directory", true, true),
    CREATE_NEW_USERS("Create Users", "Create Users",
            "Create users in the PingOne Directory", false, false),
    UPDATE_NEW_USERS("Update Users", "Update Users",
            "Update users in the PingOne Directory", false, false),
    DISABLE_NEW_USERS("Disable Users", "Disable Users",
            "Disable or delete users in the PingOne Directory", false, false),
    REMOVE_ACTION("Remove Action", "Remove Action",
            "What to do with a user removed from the provisioning scope: disable or delete it", false, false);

    /**
     * Every constant passes the same string as key and display, yet the two are stored apart, so
     * changing one does not change the other.
     */
    private final String key;
    private final String display;
    private final String desc;
    private final boolean required;
    private final boolean sensitive;

    private ConnectionFieldKey(String key, String display, String desc, boolean required, boolean sensitive) {
        this.key = key;
        this.display = display;
        this.desc = desc;
        this.required = required;
        this.sensitive = sensitive;
    }

    public String getKey() {
        return key;
    }

    public String getDisplay() {
        return display;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isSensitive() {
        return sensitive;
    }
}
