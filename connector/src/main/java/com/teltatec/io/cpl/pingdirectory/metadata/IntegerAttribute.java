/*
 * Describes an attribute of type INTEGER with an optional default, byte length and digit count,
 * all null until set.
 */
package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * A whole number attribute.
 */
public class IntegerAttribute extends BaseAttribute {

    private Integer defaultValue;
    /**
     * Nothing here checks the default against the byte length or digits.
     */
    private Integer byteLength;
    private Integer digits;

    public IntegerAttribute(String key) {
        super(key, AttributeType.INTEGER);
    }

    public void setDefaultValue(Integer defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setByteLength(Integer byteLength) {
        this.byteLength = byteLength;
    }

    public void setDigits(Integer digits) {
        this.digits = digits;
    }
}
