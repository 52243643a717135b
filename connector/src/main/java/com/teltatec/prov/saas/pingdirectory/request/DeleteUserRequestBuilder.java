/*
 * Turns user request parameters into a delete request that names the user only by its SaaS GUID
 * and carries no attributes.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.DeleteUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.Request;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

public class DeleteUserRequestBuilder implements RequestBuilder {

	@Override
	public Request build(RequestParameters requestParameters) {
		// The cast requires UserRequestParameters; any other RequestParameters implementation
		// throws ClassCastException here.
		UserRequestParameters parameters = (UserRequestParameters) requestParameters;
		SaasUserData saasUserData = parameters.getSaasUserData();
		ConnectionFields connectionFields = parameters.getConnectionFields();
		// Every other value in the user data is ignored; only the GUID reaches the request.
		ResourceUniqueId id = new ResourceUniqueId(saasUserData.getSaasUserGuid());
		User user = new User(id);
		return new DeleteUsersRequest(connectionFields, user);
	}

}
