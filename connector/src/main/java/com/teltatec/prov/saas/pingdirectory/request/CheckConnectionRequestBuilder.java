/*
 * Builds a connection-check request from the connection fields alone, so it accepts any
 * RequestParameters implementation, not only the user-specific one.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.request.CheckConnectionRequest;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.Request;

public class CheckConnectionRequestBuilder implements RequestBuilder {

	@Override
	public Request build(RequestParameters requestParameters) {
		ConnectionFields connectionFields = requestParameters.getConnectionFields();
		return new CheckConnectionRequest(connectionFields);
	}
}
