/*
 * Asks for UPDATE_GROUPS, carrying no group changes and a new, empty ConnectionFields map.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the UPDATE_GROUPS capability.
 */
public class UpdateGroupsRequest extends Request {

    public UpdateGroupsRequest() {
        super(CapabilityType.UPDATE_GROUPS);
    }
}
