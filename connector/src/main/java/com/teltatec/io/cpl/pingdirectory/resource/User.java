/*
 * Represents one target-service user as a Resource made of attributes plus the id the target gave
 * it. The shorter constructors supply empty attributes, and the no-argument one also leaves the id
 * null.
 */
package com.teltatec.io.cpl.pingdirectory.resource;

/**
 * A user account of the target service.
 */
public class User extends Resource {

    public User() {
        this(new ResourceAttributes(), null);
    }

    public User(final ResourceUniqueId resourceUniqueId) {
        this(new ResourceAttributes(), resourceUniqueId);
    }

    public User(final ResourceAttributes resourceAttributes, final ResourceUniqueId resourceUniqueId) {
        super(resourceAttributes, resourceUniqueId);
    }
}
