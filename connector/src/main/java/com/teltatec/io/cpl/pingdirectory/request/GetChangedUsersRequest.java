/*
 * Asks for GET_CHANGED_USERS; unlike the user requests it carries no User, only empty
 * ConnectionFields.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_CHANGED_USERS capability.
 */
public class GetChangedUsersRequest extends Request {

    public GetChangedUsersRequest() {
        super(CapabilityType.GET_CHANGED_USERS);
    }
}
