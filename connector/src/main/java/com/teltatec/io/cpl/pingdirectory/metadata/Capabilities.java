package com.teltatec.io.cpl.pingdirectory.metadata;

import java.util.ArrayList;

/**
 * The capabilities a worker supports.
 */
public class Capabilities extends ArrayList<CapabilityType> {
    private static final long serialVersionUID = 1L;
}
