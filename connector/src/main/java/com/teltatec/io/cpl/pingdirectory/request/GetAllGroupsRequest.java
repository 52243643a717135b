/*
 * Asks for GET_ALL_GROUPS with no paging fields and a new, empty ConnectionFields map.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_ALL_GROUPS capability.
 */
public class GetAllGroupsRequest extends Request {

    public GetAllGroupsRequest() {
        super(CapabilityType.GET_ALL_GROUPS);
    }
}
