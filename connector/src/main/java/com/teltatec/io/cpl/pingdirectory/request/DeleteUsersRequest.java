package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;
import com.teltatec.io.cpl.pingdirectory.resource.User;

/**
 * Asks for the DELETE_USERS capability on the given user.
 */
public class DeleteUsersRequest extends UsersRequest {

    public DeleteUsersRequest(final ConnectionFields connectionFields, final User user) {
        super(CapabilityType.DELETE_USERS, connectionFields, user);
    }
}
