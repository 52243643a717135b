package com.teltatec.io.cpl.pingdirectory.response;

import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * A worker's answer to a request; a service error means the whole request failed.
 */
public abstract class Response {

    private final List<ServiceException> serviceExceptions = new ArrayList<ServiceException>();

    public void addServiceException(final ServiceException serviceException) {
        serviceExceptions.add(serviceException);
    }

    public List<ServiceException> getServiceExceptions() {
        return serviceExceptions;
    }
}
