/*
 * Holds the metadata a connector reports in five settable parts. Every field starts null until its
 * setter runs, and the getters return the stored objects themselves, so a caller changing a
 * returned list changes this metadata.
 */
package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * What a connector supports: its capabilities, enhancements and the attributes of its resources.
 */
public class AttributeMetadata {

    /**
     * Setting a part again replaces it; nothing merges the old and new contents.
     */
    private Capabilities capabilities;
    private Enhancements enhancements;
    private Attributes userAttributes;
    private Attributes groupAttributes;
    private Attributes membershipAttributes;

    public Capabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Capabilities capabilities) {
        this.capabilities = capabilities;
    }

    public void setEnhancements(Enhancements enhancements) {
        this.enhancements = enhancements;
    }

    public Attributes getUserAttributes() {
        return userAttributes;
    }

    public void setUserAttributes(Attributes userAttributes) {
        this.userAttributes = userAttributes;
    }

    public void setGroupAttributes(Attributes groupAttributes) {
        this.groupAttributes = groupAttributes;
    }

    public void setMembershipAttributes(Attributes membershipAttributes) {
        this.membershipAttributes = membershipAttributes;
    }
}
