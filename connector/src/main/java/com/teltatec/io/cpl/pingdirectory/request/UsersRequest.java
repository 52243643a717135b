/*
 * Base for requests that act on users: the constructor passes the capability and settings up to
 * Request and seeds the users list with the one User given.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.io.cpl.pingdirectory.resource.Users;

/**
 * A request that acts on the users it carries.
 */
public abstract class UsersRequest extends Request {

    private final Users users = new Users();

    protected UsersRequest(final CapabilityType capabilityType, final ConnectionFields connectionFields, final User user) {
        super(capabilityType, connectionFields);
        users.add(user);
    }

    /**
     * Returns the live list, not a copy.
     */
    public Users getUsers() {
        return users;
    }
}
