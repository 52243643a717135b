package com.teltatec.io.cpl.pingdirectory.exception;

import com.teltatec.io.cpl.pingdirectory.resource.Resource;

/**
 * The resource does not exist in the target service.
 */
public class ResourceNotFoundException extends ResourceException {

    private static final long serialVersionUID = 1L;

    public ResourceNotFoundException(final Resource resource, final String message) {
        super(resource, message);
    }
}
