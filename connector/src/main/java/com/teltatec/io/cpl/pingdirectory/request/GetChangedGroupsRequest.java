/*
 * Asks for GET_CHANGED_GROUPS with no payload, starting position or settings beyond an empty
 * ConnectionFields map.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_CHANGED_GROUPS capability.
 */
public class GetChangedGroupsRequest extends Request {

    public GetChangedGroupsRequest() {
        super(CapabilityType.GET_CHANGED_GROUPS);
    }
}
