package com.teltatec.io.cpl.pingdirectory.metadata;

import java.util.LinkedHashMap;

/**
 * The attributes of a resource type, by key, in the order they were added.
 */
public class Attributes extends LinkedHashMap<String, BaseAttribute> {

    private static final long serialVersionUID = 1L;

    public void add(BaseAttribute attribute) {
        put(attribute.getKey(), attribute);
    }
}
