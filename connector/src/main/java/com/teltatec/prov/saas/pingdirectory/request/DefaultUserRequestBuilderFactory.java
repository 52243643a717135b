/*
 * Chooses the request builder for a capability type. Create and update builders receive the user
 * attributes, read through a newly made metadata service, plus the activation attribute name and
 * active state. Get, delete and connection-check builders take no arguments.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;
import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;
import com.teltatec.prov.saas.pingdirectory.metadata.MetadataServiceFactory;

/**
 * Makes the request builders of the user capabilities and of the connection check; the user attributes
 * come from the metadata service, and the {@code active} attribute holds the enabled flag.
 */
public class DefaultUserRequestBuilderFactory implements RequestBuilderFactory {

	private static final String ACTIVATION_ATTRIBUTE_NAME = "active";

	private static final boolean ACTIVE_STATE = true;

	private final MetadataServiceFactory metadataServiceFactory;

	public DefaultUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory) {
		this.metadataServiceFactory = metadataServiceFactory;
	}

	@Override
	public RequestBuilder make(CapabilityType capabilityType) {
		// Each call returns a new builder instance; none is cached or reused.
		switch (capabilityType) {
			case GET_USERS:
				return new GetUserRequestBuilder();
			case CREATE_USERS:
				return new CreateUserRequestBuilder(getUserAttributes(), ACTIVATION_ATTRIBUTE_NAME, ACTIVE_STATE);
			case UPDATE_USERS:
				return new UpdateUserRequestBuilder(getUserAttributes(), ACTIVATION_ATTRIBUTE_NAME, ACTIVE_STATE);
			case DELETE_USERS:
				return new DeleteUserRequestBuilder();
			case CHECK_CONNECTION:
				return new CheckConnectionRequestBuilder();
			default:
				// Any capability not listed, for example a group capability type, fails at once
				// with UnsupportedOperationException instead of yielding a builder.
				throw new UnsupportedOperationException("Capability not supported: " + capabilityType.name());
		}
	}

	private Attributes getUserAttributes() {
		// Each call makes a new metadata service through the factory, so the attributes are
		// fetched per builder rather than held here.
		return metadataServiceFactory.make().getAttributeMetadata().getUserAttributes();
	}
}
