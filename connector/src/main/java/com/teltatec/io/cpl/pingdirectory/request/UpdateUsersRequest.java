package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;
import com.teltatec.io.cpl.pingdirectory.resource.User;

/**
 * Asks for the UPDATE_USERS capability on the given user.
 */
public class UpdateUsersRequest extends UsersRequest {

    public UpdateUsersRequest(final ConnectionFields connectionFields, final User user) {
        super(CapabilityType.UPDATE_USERS, connectionFields, user);
    }
}
