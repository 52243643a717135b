package com.teltatec.io.cpl.pingdirectory.resource;

/**
 * A group of the target service; this connector provisions users only.
 */
public class Group extends Resource {

    public Group() {
        super(new ResourceAttributes(), null);
    }
}
