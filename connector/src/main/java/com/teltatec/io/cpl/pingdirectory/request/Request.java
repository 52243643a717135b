package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * A request to a worker: the capability it asks for and the connection settings to use.
 */
public abstract class Request {

    private final CapabilityType capabilityType;
    private final ConnectionFields connectionFields;

    protected Request(final CapabilityType capabilityType) {
        this(capabilityType, new ConnectionFields());
    }

    protected Request(final CapabilityType capabilityType, final ConnectionFields connectionFields) {
        this.capabilityType = capabilityType;
        this.connectionFields = connectionFields;
    }

    public CapabilityType getCapabilityType() {
        return capabilityType;
    }

    public ConnectionFields getConnectionFields() {
        return connectionFields;
    }
}
