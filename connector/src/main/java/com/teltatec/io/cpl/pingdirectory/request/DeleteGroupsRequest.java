/*
 * Asks for DELETE_GROUPS with no payload; Request gives it a new, empty ConnectionFields map.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the DELETE_GROUPS capability.
 */
public class DeleteGroupsRequest extends Request {

    public DeleteGroupsRequest() {
        super(CapabilityType.DELETE_GROUPS);
    }
}
