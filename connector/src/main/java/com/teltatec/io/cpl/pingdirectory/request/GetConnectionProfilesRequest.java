/*
 * Asks for GET_CONNECTION_PROFILES; it takes no settings, so its ConnectionFields map is new and
 * empty.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_CONNECTION_PROFILES capability.
 */
public class GetConnectionProfilesRequest extends Request {

    public GetConnectionProfilesRequest() {
        super(CapabilityType.GET_CONNECTION_PROFILES);
    }
}
