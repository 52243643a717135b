package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;
import com.teltatec.io.cpl.pingdirectory.resource.User;

/**
 * Asks for the GET_USERS capability on the given user.
 */
public class GetUsersRequest extends UsersRequest {

    public GetUsersRequest(final ConnectionFields connectionFields, final User user) {
        super(CapabilityType.GET_USERS, connectionFields, user);
    }
}
