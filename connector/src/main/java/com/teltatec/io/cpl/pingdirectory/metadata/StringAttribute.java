/*
 * Describes an attribute of type STRING with optional case sensitivity, length bounds and a
 * default, each null until set.
 */
package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * A text attribute.
 */
public class StringAttribute extends BaseAttribute {

    private Boolean caseSensitive;
    /**
     * Nothing here keeps minLength at or below maxLength, or the default within them.
     */
    private Integer maxLength;
    private Integer minLength;
    private String defaultValue;

    public StringAttribute(String key) {
        super(key, AttributeType.STRING);
    }

    public void setCaseSensitive(Boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(Integer minLength) {
        this.minLength = minLength;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
