/*
 * Groups one connection profile's name, text and links with its ordered list of settings.
 */
package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * One way to connect to the target service, such as HTTP Basic, with the settings it needs.
 */
public class ConnectionProfile {

    private String name;
    private String description;
    private String documentationUrl;
    private String specUrl;
    /**
     * Starts as an empty list, so a new profile can be filled through the getter;
     * setConnectionAttributes replaces the list, and passing null makes the getter return null.
     */
    private ConnectionAttributes connectionAttributes = new ConnectionAttributes();

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentationUrl(String documentationUrl) {
        this.documentationUrl = documentationUrl;
    }

    public void setSpecUrl(String specUrl) {
        this.specUrl = specUrl;
    }

    public ConnectionAttributes getConnectionAttributes() {
        return connectionAttributes;
    }

    public void setConnectionAttributes(ConnectionAttributes connectionAttributes) {
        this.connectionAttributes = connectionAttributes;
    }
}
