package com.teltatec.io.cpl.pingdirectory.resource;

/**
 * A membership of the target service; this connector provisions users only.
 */
public class Membership extends Resource {

    public Membership() {
        super(new ResourceAttributes(), null);
    }
}
