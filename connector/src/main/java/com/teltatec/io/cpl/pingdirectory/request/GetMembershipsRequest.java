/*
 * Asks for GET_MEMBERSHIPS with no membership to look up and empty ConnectionFields.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_MEMBERSHIPS capability.
 */
public class GetMembershipsRequest extends Request {

    public GetMembershipsRequest() {
        super(CapabilityType.GET_MEMBERSHIPS);
    }
}
