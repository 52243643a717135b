package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * An attribute of any other data type.
 */
public class CustomAttribute extends BaseAttribute {

    public CustomAttribute(String key, AttributeType type) {
        super(key, type);
    }
}
