/*
 * Asks for CREATE_GROUPS, carrying no groups and a fresh empty ConnectionFields map from Request.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the CREATE_GROUPS capability.
 */
public class CreateGroupsRequest extends Request {

    public CreateGroupsRequest() {
        super(CapabilityType.CREATE_GROUPS);
    }
}
