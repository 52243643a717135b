package com.teltatec.io.cpl.pingdirectory.request;

import java.util.LinkedHashMap;

/**
 * The connection settings of a request, by field name.
 */
public class ConnectionFields extends LinkedHashMap<String, String> {
    private static final long serialVersionUID = 1L;
}
