/*
 * Asks for GET_CHANGED_MEMBERSHIPS with no payload, starting position or settings beyond an empty
 * ConnectionFields map.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_CHANGED_MEMBERSHIPS capability.
 */
public class GetChangedMembershipsRequest extends Request {

    public GetChangedMembershipsRequest() {
        super(CapabilityType.GET_CHANGED_MEMBERSHIPS);
    }
}
