/*
 * Asks for UPDATE_MEMBERSHIPS, carrying no membership changes and a new, empty ConnectionFields
 * map.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the UPDATE_MEMBERSHIPS capability.
 */
public class UpdateMembershipsRequest extends Request {

    public UpdateMembershipsRequest() {
        super(CapabilityType.UPDATE_MEMBERSHIPS);
    }
}
