package com.teltatec.io.cpl.pingdirectory.response;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.resource.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome for one user: the user the target returned, or the errors that stopped it.
 */
public class UserAttempt {

    private User user;
    private final List<ResourceException> resourceExceptions = new ArrayList<ResourceException>();

    public User getUser() {
        return user;
    }

    public void setUser(final User user) {
        this.user = user;
    }

    public void addResourceException(final ResourceException resourceException) {
        resourceExceptions.add(resourceException);
    }

    public List<ResourceException> getResourceExceptions() {
        return resourceExceptions;
    }
}
