/*
 * Assembles the PingDirectory user API from its parts: a serializer feeds the request builder, a
 * validator and an HTTP client factory feed the HTTP service, and a deserializer feeds the
 * resource builder. The three results are then handed to the API object. Each call to make builds
 * a new set of these objects, so no two returned APIs share any of them.
 */
package com.teltatec.integrations.provisioner.pingdirectory;

import com.teltatec.saas.definition.pingdirectory.SaasHttpService;
import com.teltatec.saas.definition.pingdirectory.SaasUserApi;
import com.teltatec.saas.definition.pingdirectory.SaasUserBuilder;
import com.teltatec.saas.definition.pingdirectory.UserRequestBuilder;
import com.teltatec.saas.wrapper.pingdirectory.PingDirectorySaasApi;
import com.teltatec.saas.wrapper.pingdirectory.http_service.PingDirectoryHttpClientFactory;
import com.teltatec.saas.wrapper.pingdirectory.http_service.PingDirectoryHttpService;
import com.teltatec.saas.wrapper.pingdirectory.http_service.PingDirectoryValidator;
import com.teltatec.saas.wrapper.pingdirectory.http_service.Validator;
import com.teltatec.saas.wrapper.pingdirectory.http_service.serialization.PingDirectorySerializer;
import com.teltatec.saas.wrapper.pingdirectory.request_builder.PingDirectoryUserRequestBuilder;
import com.teltatec.saas.wrapper.pingdirectory.resource_builder.PingDirectoryResourceBuilder;
import com.teltatec.saas.wrapper.pingdirectory.resource_builder.deserialization.PingDirectoryDeserializer;

/**
 * Implementation of SaasFactory that creates a PingDirectory connector API.
 */
public class PingDirectoryWorkerFactory implements SaasFactory {
    @Override
    public SaasUserApi make() {
        PingDirectorySerializer serializer = new PingDirectorySerializer();
        UserRequestBuilder requestBuilder = new PingDirectoryUserRequestBuilder(serializer);
        Validator validator = new PingDirectoryValidator();
        SaasHttpService httpService = new PingDirectoryHttpService(validator, new PingDirectoryHttpClientFactory());
        PingDirectoryDeserializer deserializer = new PingDirectoryDeserializer();
        SaasUserBuilder userBuilder = new PingDirectoryResourceBuilder(deserializer);

        // The API receives only these three objects; the serializer, validator and deserializer
        // reach it solely through the request builder, HTTP service and resource builder that wrap
        // them.
        return new PingDirectorySaasApi(requestBuilder, httpService, userBuilder);
    }
}
