package com.teltatec.io.cpl.pingdirectory.resource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The attributes of a resource, in the order they were added. Each add replaces the values the key had.
 */
public class ResourceAttributes extends LinkedHashMap<String, Values> {

    private static final long serialVersionUID = 1L;

    /**
     * Sets the key to the one value; a null value is stored as null.
     */
    public void add(final String key, final String value) {
        put(key, value == null ? null : new Values(Collections.singletonList(value)));
    }

    public void add(final String key, final List<String> values) {
        put(key, values == null ? null : new Values(values));
    }

    public void add(final String key, final Values values) {
        put(key, values);
    }

    /**
     * @return the key's first value, or null when it has none
     */
    public String getValueOf(final String key) {
        Values values = get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public Values getAll(final String key) {
        return get(key);
    }
}
