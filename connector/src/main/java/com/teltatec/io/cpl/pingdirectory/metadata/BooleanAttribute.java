/*
 * Describes an attribute of type BOOLEAN, with an optional default that stays null until
 * setDefaultValue runs.
 */
package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * A true or false attribute.
 */
public class BooleanAttribute extends BaseAttribute {

    private Boolean defaultValue;

    public BooleanAttribute(String key) {
        super(key, AttributeType.BOOLEAN);
    }

    public void setDefaultValue(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
