package com.teltatec.integrations.provisioner.pingdirectory;

import com.teltatec.saas.definition.pingdirectory.SaasUserApi;

/**
 * This factory has responsibility for constructing the SaasUserApi object, so
 * it must construct the request builder, the response deserializer, and the http service.
 */
public interface SaasFactory {

    /**
     * Whether each call returns a new SaasUserApi is left to the implementation.
     */
    SaasUserApi make();
}
