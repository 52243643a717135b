package com.teltatec.integrations.provisioner.metadata.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.AttributeMetadata;

/*
 * This Interface defines methods for building attribute metadata.
 * 
 */
public interface AttributeMetadataBuilder {

	/**
	 * This method creates a new AttributeMetadata object.
	 * The AttributeMetadata object represents metadata
	 * for target resource attributes
	 * 
	 * @return A new instance of the AttributeMetadata object
	 * filled with capabilities, enhancements, user, group, and membership attributes.
	 */
	AttributeMetadata build();
}
