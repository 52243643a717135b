package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;
import com.teltatec.io.cpl.pingdirectory.resource.User;

/**
 * Asks for the CREATE_USERS capability on the given user.
 */
public class CreateUsersRequest extends UsersRequest {

    public CreateUsersRequest(final ConnectionFields connectionFields, final User user) {
        super(CapabilityType.CREATE_USERS, connectionFields, user);
    }
}
