/*
 * Asks for GET_CHANGED with nothing attached except the empty ConnectionFields map Request
 * creates.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_CHANGED capability.
 */
public class GetChangedRequest extends Request {

    public GetChangedRequest() {
        super(CapabilityType.GET_CHANGED);
    }
}
