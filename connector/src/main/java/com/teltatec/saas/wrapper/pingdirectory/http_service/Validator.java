package com.teltatec.saas.wrapper.pingdirectory.http_service;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.resource.Resource;

/**
 * Turns the HTTP status of a response from the target service into the exception it stands for.
 */
public interface Validator {

	/**
	 * Validates the response to a request about one resource.
	 *
	 * @param resource the resource the request was about
	 * @param statusCode the HTTP status of the response
	 * @param body the body of the response, empty when there is none
	 * @throws ServiceException when the service could not serve the request
	 * @throws ResourceException when the service refused the request for the resource
	 */
	void validateFullRequest(Resource resource, int statusCode, String body)
			throws ServiceException, ResourceException;

	/**
	 * Validates the response to a request where every failure is a service failure.
	 *
	 * @param statusCode the HTTP status of the response
	 * @param body the body of the response, empty when there is none
	 * @throws ServiceException when the status is not a success
	 */
	void validateServiceOnlyRequest(int statusCode, String body) throws ServiceException;

}
