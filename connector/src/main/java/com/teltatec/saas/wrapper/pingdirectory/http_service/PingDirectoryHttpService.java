/*
 * Sends one HTTP request per call through a client made by the factory, reads the body as UTF-8
 * text, and has the Validator judge the status before returning the body. executeFullRequest lets
 * the validator raise resource errors tied to the given resource, while executeServiceOnlyRequest
 * allows only service errors. An IOException from making the call or reading the body is turned
 * into a ServiceException flagged true.
 */
package com.teltatec.saas.wrapper.pingdirectory.http_service;

import com.teltatec.integrations.provisioner.pingdirectory.ApplicationMessage;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.resource.Resource;
import com.teltatec.saas.definition.pingdirectory.SaasHttpService;

import java.io.IOException;

import org.shaded.pingdirectory.apache.HttpEntity;
import org.shaded.pingdirectory.apache.client.methods.CloseableHttpResponse;
import org.shaded.pingdirectory.apache.client.methods.HttpUriRequest;
import org.shaded.pingdirectory.apache.impl.client.CloseableHttpClient;
import org.shaded.pingdirectory.apache.util.EntityUtils;

/**
 * Executes requests against the PingOne Directory, validates the status of the responses and
 * returns their bodies.
 */
public class PingDirectoryHttpService implements SaasHttpService {

	private static final String DEFAULT_CHARSET = "UTF-8";

	private final Validator validator;
	private final PingDirectoryHttpClientFactory clientFactory;

	public PingDirectoryHttpService(Validator validator, PingDirectoryHttpClientFactory clientFactory) {
		this.validator = validator;
		this.clientFactory = clientFactory;
	}

	@Override
	public String executeFullRequest(Resource resource, HttpUriRequest request)
			throws ServiceException, ResourceException {
		// Try-with-resources closes both the response and the client when the block ends,
		// including when the validator throws. The body therefore has to be read inside the block.
		try (CloseableHttpClient client = clientFactory.make();
				CloseableHttpResponse response = client.execute(request)) {
			String body = readBody(response);
			// Validation runs after the body is read so that every error message can quote the
			// body.
			validator.validateFullRequest(resource, response.getStatusLine().getStatusCode(), body);
			return body;
		} catch (IOException e) {
			// Connection and read failures become a ServiceException. They abort the whole
			// operation rather than failing one resource.
			throw ioFailure(request, e);
		}
	}

	@Override
	public String executeServiceOnlyRequest(Resource resource, HttpUriRequest request) throws ServiceException {
		try (CloseableHttpClient client = clientFactory.make();
				CloseableHttpResponse response = client.execute(request)) {
			String body = readBody(response);
			validator.validateServiceOnlyRequest(response.getStatusLine().getStatusCode(), body);
			return body;
		} catch (IOException e) {
			throw ioFailure(request, e);
		}
	}

	private String readBody(CloseableHttpResponse response) throws IOException {
		HttpEntity entity = response.getEntity();
		if (entity == null) {
			// A response without an entity yields an empty body, which the validator then quotes
			// as empty in its messages.
			return "";
		}
		return EntityUtils.toString(entity, DEFAULT_CHARSET);
	}

	private ServiceException ioFailure(HttpUriRequest request, IOException e) {
		// The message joins the server-error code, the method, the URI and the cause, for example
		// "<code> Unable to reach GET /Users/1: Connection refused". The trailing true is the same
		// flag the validator sets for 429 and 5xx.
		return new ServiceException(String.format("%s Unable to reach %s %s: %s",
				ApplicationMessage.ERR_SERVER_ERROR.getCode(), request.getMethod(), request.getURI(), e.getMessage()),
				true);
	}

}
