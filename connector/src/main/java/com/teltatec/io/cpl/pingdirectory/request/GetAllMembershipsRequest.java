/*
 * Asks for GET_ALL_MEMBERSHIPS without paging fields, unlike GetAllUsersRequest, and with empty
 * ConnectionFields.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_ALL_MEMBERSHIPS capability.
 */
public class GetAllMembershipsRequest extends Request {

    public GetAllMembershipsRequest() {
        super(CapabilityType.GET_ALL_MEMBERSHIPS);
    }
}
