package com.teltatec.io.cpl.pingdirectory.response;

import java.util.ArrayList;
import java.util.List;

/**
 * A response holding one attempt for each user of the request.
 */
public abstract class UsersResponse extends Response {

    private final List<UserAttempt> userAttempts = new ArrayList<UserAttempt>();

    public void addUserAttempt(final UserAttempt userAttempt) {
        userAttempts.add(userAttempt);
    }

    public List<UserAttempt> getUserAttempts() {
        return userAttempts;
    }
}
