package com.teltatec.integrations.provisioner.metadata.pingdirectory;

/*
 * This Interface defines methods for building an AttributeMetadataBuilder Object.
 * 
 */
public interface AttributeMetadataBuilderFactory {

	/**
	 * This method creates a new AttributeMetadataBuilder object.
	 * The returned AttributeMetadataBuilder is an implementation class for the AttributeMetadataBuilder Interface.
	 * 
	 * @return A new instance of the AttributeMetadataBuilder interface for building AttributeMetadata.
	 */
	AttributeMetadataBuilder make();
}
