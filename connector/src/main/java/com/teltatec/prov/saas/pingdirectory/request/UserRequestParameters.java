/*
 * Holds connection fields and user data for the user builders in final fields. The user data
 * object itself can still change, as buildAttributes adds the activation value to it.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.provisioner.sdk.SaasUserData;

public class UserRequestParameters implements RequestParameters {

    private final ConnectionFields connectionFields;

    private final SaasUserData saasUserData;

    public UserRequestParameters(ConnectionFields connectionFields, SaasUserData saasUserData) {
        this.connectionFields = connectionFields;
        this.saasUserData = saasUserData;
    }

    @Override
    public ConnectionFields getConnectionFields() {
        return connectionFields;
    }

    public SaasUserData getSaasUserData() {
        return saasUserData;
    }
}
