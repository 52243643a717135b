/*
 * Describes an attribute of type DECIMAL whose default, scale and precision are optional nullable
 * values, each unset until its setter runs.
 */
package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * A decimal number attribute.
 */
public class DecimalAttribute extends BaseAttribute {

    private Double defaultValue;
    /**
     * Nothing here ties scale to precision.
     */
    private Integer scale;
    private Integer precision;

    public DecimalAttribute(String key) {
        super(key, AttributeType.DECIMAL);
    }

    public void setDefaultValue(Double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public void setPrecision(Integer precision) {
        this.precision = precision;
    }
}
