/*
 * Abstract base for a refusal tied to one resource; retry is never offered, since isRetryable here
 * always returns false.
 */
package com.teltatec.io.cpl.pingdirectory.exception;

import com.teltatec.io.cpl.pingdirectory.resource.Resource;

/**
 * The target service refused the request for one resource.
 */
public abstract class ResourceException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so a serialized exception drops the resource and it reads null after
     * deserialization.
     */
    private final transient Resource resource;

    protected ResourceException(final Resource resource, final String message) {
        super(message);
        this.resource = resource;
    }

    public String getFormattedMessage() {
        return getMessage();
    }

    public boolean isRetryable() {
        return false;
    }
}
