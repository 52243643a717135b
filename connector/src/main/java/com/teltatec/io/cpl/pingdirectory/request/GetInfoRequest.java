/*
 * Asks for GET_INFO; Request attaches a new, empty ConnectionFields map since none is passed.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_INFO capability.
 */
public class GetInfoRequest extends Request {

    public GetInfoRequest() {
        super(CapabilityType.GET_INFO);
    }
}
