/*
 * Asks for CREATE_MEMBERSHIPS, carrying no memberships and a fresh empty ConnectionFields map from
 * Request.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the CREATE_MEMBERSHIPS capability.
 */
public class CreateMembershipsRequest extends Request {

    public CreateMembershipsRequest() {
        super(CapabilityType.CREATE_MEMBERSHIPS);
    }
}
