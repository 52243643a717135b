/*
 * Builds a get request for one user, keyed by its SaaS GUID and carrying each attribute from the
 * user data, each reduced to its first value.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.GetUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.Request;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

import java.util.Set;

public class  GetUserRequestBuilder implements RequestBuilder {

	@Override
	public Request build(RequestParameters requestParameters) {
		// Requires UserRequestParameters; other implementations fail this cast with
		// ClassCastException.
		UserRequestParameters parameters = (UserRequestParameters) requestParameters;
		SaasUserData saasUserData = parameters.getSaasUserData();
		ConnectionFields connectionFields = parameters.getConnectionFields();

		String userId = saasUserData.getSaasUserGuid();
		ResourceAttributes resourceAttributes = new ResourceAttributes();
		Set<String> set = saasUserData.getAttributeMap().keySet();
		// Multi-valued attributes keep only their first value, so a key with values a and b is
		// sent as just a.
		for (String key : set) {
			String attributeValue = saasUserData.getAttributeFirstValue(key);
			resourceAttributes.add(key, attributeValue);
		}
		ResourceUniqueId id = new ResourceUniqueId(userId);
		User user = new User(resourceAttributes, id);
		return new GetUsersRequest(connectionFields, user);
	}

}
