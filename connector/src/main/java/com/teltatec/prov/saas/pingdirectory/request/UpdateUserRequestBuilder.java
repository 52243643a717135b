/*
 * Builds an update request for one user. Each call first filters the configured attribute metadata
 * down to the attributes marked updateable or required on update. It then passes that set to the
 * inherited buildAttributes, which adds the activation value and fills in the values held in the
 * user data. The resulting user is keyed by its SaaS GUID.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;
import com.teltatec.io.cpl.pingdirectory.metadata.BaseAttribute;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.Request;
import com.teltatec.io.cpl.pingdirectory.request.UpdateUsersRequest;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.provisioner.sdk.SaasUserData;

public class UpdateUserRequestBuilder extends UserRequestBuilder implements RequestBuilder {

    /**
     * Full attribute metadata, filtered again on each build call; the filtering writes into a new
     * Attributes object and leaves this field as it is.
     */
    private final Attributes userAttributes;

    public UpdateUserRequestBuilder(final Attributes userAttributes, final String activationAttributeName,
                                    boolean activeState) {
        super(activationAttributeName, activeState);
        this.userAttributes = userAttributes;
    }

    @Override
    public Request build(RequestParameters requestParameters) {
        Attributes updateableAttributes = new Attributes();
        for (String userAttributeKey : userAttributes.keySet()) {
            BaseAttribute attribute = userAttributes.get(userAttributeKey);
            boolean updateable = attribute.isUpdateable();
            boolean required = attribute.isRequiredOnUpdate();
            // An attribute that is neither updateable nor required on update is left out, so its
            // value is not sent unless it is the activation attribute.
            if (required || updateable) {
                updateableAttributes.add(attribute);
            } else
                continue;
        }

        UserRequestParameters parameters = (UserRequestParameters) requestParameters;

        SaasUserData saasUserData = parameters.getSaasUserData();
        ConnectionFields connectionFields = parameters.getConnectionFields();
        // The local userAttributes shadows the field of the same name; from here on it means the
        // built resource attributes.
        ResourceAttributes userAttributes = buildAttributes(saasUserData, updateableAttributes);
        User user = new User(userAttributes, new ResourceUniqueId(saasUserData.getSaasUserGuid()));

        return new UpdateUsersRequest(connectionFields, user);
    }
}
