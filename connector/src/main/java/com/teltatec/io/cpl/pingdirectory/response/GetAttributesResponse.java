/*
 * Carries a worker's attribute metadata back to the caller. The field stays null until
 * setAttributeMetadata runs, and failures travel in the Response base's service exception list.
 */
package com.teltatec.io.cpl.pingdirectory.response;

import com.teltatec.io.cpl.pingdirectory.metadata.AttributeMetadata;

/**
 * The capabilities and the resource attributes of the connector.
 */
public class GetAttributesResponse extends Response {

    private AttributeMetadata attributeMetadata;

    public AttributeMetadata getAttributeMetadata() {
        return attributeMetadata;
    }

    public void setAttributeMetadata(final AttributeMetadata attributeMetadata) {
        this.attributeMetadata = attributeMetadata;
    }
}
