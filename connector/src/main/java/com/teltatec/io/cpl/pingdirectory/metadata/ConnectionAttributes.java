package com.teltatec.io.cpl.pingdirectory.metadata;

import java.util.ArrayList;

/**
 * The settings of a connection profile, in the order they are shown.
 */
public class ConnectionAttributes extends ArrayList<ConnectionAttribute> {
    private static final long serialVersionUID = 1L;
}
