package com.teltatec.io.cpl.pingdirectory.request;

import java.util.LinkedHashMap;

/**
 * The paging state of a request that lists resources, by key.
 */
public class PageFields extends LinkedHashMap<String, String> {
    private static final long serialVersionUID = 1L;
}
