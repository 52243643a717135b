package com.teltatec.io.cpl.pingdirectory.resource;

import java.util.ArrayList;

/**
 * A list of groups.
 */
public class Groups extends ArrayList<Group> {
    private static final long serialVersionUID = 1L;
}
