/*
 * Runs a prepared HTTP request for a resource and returns the response body as text. The full
 * variant may raise resource errors as well as service errors; the service-only variant raises
 * service errors alone.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.resource.Resource;

import org.shaded.pingdirectory.apache.client.methods.HttpUriRequest;

public interface SaasHttpService
{
    public String executeFullRequest(Resource resource, HttpUriRequest request) throws ServiceException, ResourceException;

    public String executeServiceOnlyRequest(Resource resource, HttpUriRequest request) throws ServiceException;
}
