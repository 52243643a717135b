package com.teltatec.io.cpl.pingdirectory.resource;

/**
 * A resource of the target service: its attributes and its unique id there.
 */
public abstract class Resource {

    private final ResourceAttributes resourceAttributes;
    private final ResourceUniqueId resourceUniqueId;

    protected Resource(final ResourceAttributes resourceAttributes, final ResourceUniqueId resourceUniqueId) {
        this.resourceAttributes = resourceAttributes;
        this.resourceUniqueId = resourceUniqueId;
    }

    public ResourceAttributes getResourceAttributes() {
        return resourceAttributes;
    }

    public ResourceUniqueId getResourceUniqueId() {
        return resourceUniqueId;
    }
}
