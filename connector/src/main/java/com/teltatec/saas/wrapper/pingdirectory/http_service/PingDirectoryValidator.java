/*
 * Maps an HTTP status either to an exception or to nothing. Both entry points first run
 * validateService, which throws ServiceException for 401, 403, 429 and any status of 500 or more.
 * A 2xx status then returns normally. Any remaining status gets a message from requestErrorMessage
 * and is thrown as a resource error or a service error, depending on the entry point.
 */
package com.teltatec.saas.wrapper.pingdirectory.http_service;

import com.teltatec.integrations.provisioner.pingdirectory.ApplicationMessage;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotModifiedException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.resource.Resource;

/**
 * Validates the HTTP status of PingOne Directory responses: 2xx passes, 401/403 are access errors,
 * 429 and 5xx retryable service errors; any other status is a resource error in a full request
 * (404 not found, 409 conflict, else bad request) and a service error in a service-only request.
 */
public class PingDirectoryValidator implements Validator {

	private static final int SC_UNAUTHORIZED = 401;
	private static final int SC_FORBIDDEN = 403;
	private static final int SC_NOT_FOUND = 404;
	private static final int SC_CONFLICT = 409;
	private static final int SC_TOO_MANY_REQUESTS = 429;
	private static final int SC_SERVER_ERROR = 500;

	@Override
	public void validateFullRequest(Resource resource, int statusCode, String body)
			throws ServiceException, ResourceException {
		// Service checks run first, so a 500 in a full request aborts the whole operation instead
		// of being charged to the resource.
		validateService(statusCode, body);
		if (isSuccess(statusCode)) {
			return;
		}
		String message = requestErrorMessage(statusCode, body);
		// Only 404 becomes ResourceNotFoundException, which CPLv3PluginWorker.executeGetUser turns
		// into a null user. Every other leftover status, such as 409, 400 or a 3xx, becomes
		// ResourceNotModifiedException.
		if (statusCode == SC_NOT_FOUND) {
			throw new ResourceNotFoundException(resource, message);
		}
		throw new ResourceNotModifiedException(resource, message);
	}

	@Override
	public void validateServiceOnlyRequest(int statusCode, String body) throws ServiceException {
		validateService(statusCode, body);
		if (!isSuccess(statusCode)) {
			// In a service-only request, even a 404 or 409 fails the whole service with the same
			// message text. The exception is built without the extra flag argument that 429 and
			// 5xx get.
			throw new ServiceException(requestErrorMessage(statusCode, body));
		}
	}

	/**
	 * Throws the errors of the service itself, which are the same in both kinds of request.
	 */
	private void validateService(int statusCode, String body) throws ServiceException {
		// Access errors are thrown without the true flag, unlike the rate-limit and server errors
		// below.
		if (statusCode == SC_UNAUTHORIZED || statusCode == SC_FORBIDDEN) {
			throw new ServiceException(String.format("%s Access denied (HTTP %d): %s",
					ApplicationMessage.ERR_FORBIDDEN.getCode(), statusCode, body));
		}
		if (statusCode == SC_TOO_MANY_REQUESTS) {
			throw new ServiceException(String.format("%s Too many requests (HTTP %d): %s",
					ApplicationMessage.ERR_RATE_LIMITED.getCode(), statusCode, body), true);
		}
		// Every status from 500 upward counts as a server error, including values above 599.
		if (statusCode >= SC_SERVER_ERROR) {
			throw new ServiceException(String.format("%s Server error (HTTP %d): %s",
					ApplicationMessage.ERR_SERVER_ERROR.getCode(), statusCode, body), true);
		}
	}

	/**
	 * Picks the message for a status that passed the service checks and is not 2xx. For example,
	 * 409 gives the conflict code and text, and 302 falls through to the bad-request one.
	 */
	private String requestErrorMessage(int statusCode, String body) {
		if (statusCode == SC_NOT_FOUND) {
			return String.format("%s Resource not found (HTTP %d): %s",
					ApplicationMessage.ERR_RESOURCE_NOT_FOUND.getCode(), statusCode, body);
		}
		if (statusCode == SC_CONFLICT) {
			return String.format("%s Conflict (HTTP %d): %s",
					ApplicationMessage.ERR_CONFLICT.getCode(), statusCode, body);
		}
		return String.format("%s Bad request (HTTP %d): %s",
				ApplicationMessage.ERR_BAD_REQUEST.getCode(), statusCode, body);
	}

	private boolean isSuccess(int statusCode) {
		// Only 200 to 299 pass. For example, 204 passes, while 304 goes on to requestErrorMessage
		// and is reported as a bad request.
		return statusCode >= 200 && statusCode < 300;
	}

}
