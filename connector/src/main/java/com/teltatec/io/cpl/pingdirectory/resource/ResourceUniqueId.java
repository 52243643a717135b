package com.teltatec.io.cpl.pingdirectory.resource;

/**
 * The id the target service gave a resource.
 */
public class ResourceUniqueId {

    private final String id;

    public ResourceUniqueId(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
