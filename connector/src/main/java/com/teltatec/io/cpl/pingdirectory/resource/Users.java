package com.teltatec.io.cpl.pingdirectory.resource;

import java.util.ArrayList;

/**
 * A list of users.
 */
public class Users extends ArrayList<User> {
    private static final long serialVersionUID = 1L;
}
