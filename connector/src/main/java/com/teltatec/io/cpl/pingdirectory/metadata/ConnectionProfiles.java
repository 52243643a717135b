package com.teltatec.io.cpl.pingdirectory.metadata;

import java.util.ArrayList;

/**
 * The ways a connector can connect to its target service.
 */
public class ConnectionProfiles extends ArrayList<ConnectionProfile> {
    private static final long serialVersionUID = 1L;
}
