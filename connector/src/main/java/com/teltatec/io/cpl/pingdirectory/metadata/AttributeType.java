package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * The data types of resource attributes.
 */
public enum AttributeType {
    STRING,
    BOOLEAN,
    DECIMAL,
    INTEGER,
    DATETIME,
    BINARY,
    REFERENCE,
    COMPLEX
}
