/*
 * Asks for GET_GROUPS with no group to look up and empty ConnectionFields.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_GROUPS capability.
 */
public class GetGroupsRequest extends Request {

    public GetGroupsRequest() {
        super(CapabilityType.GET_GROUPS);
    }
}
