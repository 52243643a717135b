/*
 * Asks for GET_ATTRIBUTES; it takes no settings, so Request supplies an empty ConnectionFields
 * map.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_ATTRIBUTES capability.
 */
public class GetAttributesRequest extends Request {

    public GetAttributesRequest() {
        super(CapabilityType.GET_ATTRIBUTES);
    }
}
