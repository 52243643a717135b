package com.teltatec.io.cpl.pingdirectory.exception;

import com.teltatec.io.cpl.pingdirectory.resource.Resource;

/**
 * The target service refused to change the resource.
 */
public class ResourceNotModifiedException extends ResourceException {

    private static final long serialVersionUID = 1L;

    public ResourceNotModifiedException(final Resource resource, final String message) {
        super(resource, message);
    }
}
