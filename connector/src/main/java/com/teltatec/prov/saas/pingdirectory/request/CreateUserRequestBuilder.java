/*
 * Turns one SaasUserData into a CreateUsersRequest. build keeps only the user attributes that are
 * creatable or required on create, and hands them with the user data to the inherited
 * buildAttributes. It then wraps the result in a User whose id is the SaaS user GUID and pairs it
 * with the request's connection fields.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;
import com.teltatec.io.cpl.pingdirectory.metadata.BaseAttribute;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.CreateUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.Request;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * Builds a {@link CreateUsersRequest} from the user's attributes that are creatable or required on create.
 */
public class CreateUserRequestBuilder extends UserRequestBuilder implements RequestBuilder {

    private final Attributes userAttributes;

    public CreateUserRequestBuilder(final Attributes userAttributes, final String activationAttributeName,
                                    boolean activeState) {
        super(activationAttributeName, activeState);
        this.userAttributes = userAttributes;
    }

    @Override
    public Request build(RequestParameters requestParameters) {
        Attributes creatableAttributes = new Attributes();
        for (BaseAttribute attribute : userAttributes.values()) {
            // Required-on-create attributes are kept even when not marked creatable. So an
            // attribute that is required but not creatable still goes into the create request.
            if (attribute.isCreatable() || attribute.isRequiredOnCreate()) {
                creatableAttributes.add(attribute);
            }
        }

        // The cast requires UserRequestParameters, which is the type CPLv3PluginWorker.execute
        // passes.
        UserRequestParameters parameters = (UserRequestParameters) requestParameters;

        SaasUserData saasUserData = parameters.getSaasUserData();
        ConnectionFields connectionFields = parameters.getConnectionFields();
        ResourceAttributes resourceAttributes = buildAttributes(saasUserData, creatableAttributes);
        // The id sent is the SaaS user GUID taken from the user data, not an id assigned by the
        // target.
        User user = new User(resourceAttributes, new ResourceUniqueId(saasUserData.getSaasUserGuid()));

        return new CreateUsersRequest(connectionFields, user);
    }
}
