/*
 * Carries one connection setting as a mutable bean: every field starts null or false until its
 * setter runs, and each getter returns the stored value unchanged.
 */
package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * One connection setting: its key, how it is shown, and whether it is required, secret, a flag or a choice.
 */
public class ConnectionAttribute {

    /**
     * The key is not fixed at construction and can be changed at any time through setKey.
     */
    private String key;
    private String description;
    private String displayLabel;
    /**
     * Primitive flags, unlike BaseAttribute's wrappers, so an unset flag is plain false.
     */
    private boolean required;
    private boolean sensitive;
    private boolean typeBoolean;
    /**
     * Stays null until set; the getter returns the same array, so edits to it show through here.
     */
    private String[] possibleValues;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isSensitive() {
        return sensitive;
    }

    public void setSensitive(boolean sensitive) {
        this.sensitive = sensitive;
    }

    public boolean isTypeBoolean() {
        return typeBoolean;
    }

    public void setTypeBoolean(boolean typeBoolean) {
        this.typeBoolean = typeBoolean;
    }

    public String[] getPossibleValues() {
        return possibleValues;
    }

    public void setPossibleValues(String[] possibleValues) {
        this.possibleValues = possibleValues;
    }
}
