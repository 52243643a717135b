package com.teltatec.io.cpl.pingdirectory.metadata;

import java.util.ArrayList;

/**
 * The optional enhancements a worker supports, by name.
 */
public class Enhancements extends ArrayList<String> {
    private static final long serialVersionUID = 1L;
}
