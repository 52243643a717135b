/*
 * Asks for DELETE_MEMBERSHIPS with no payload; Request gives it a new, empty ConnectionFields map.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the DELETE_MEMBERSHIPS capability.
 */
public class DeleteMembershipsRequest extends Request {

    public DeleteMembershipsRequest() {
        super(CapabilityType.DELETE_MEMBERSHIPS);
    }
}
