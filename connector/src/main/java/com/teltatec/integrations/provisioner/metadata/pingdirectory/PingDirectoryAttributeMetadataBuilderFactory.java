package com.teltatec.integrations.provisioner.metadata.pingdirectory;

import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.AttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.PingDirectoryGroupAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.PingDirectoryMembershipAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.PingDirectoryUserAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.capability.pingdirectory.CapabilityBuilder;
import com.teltatec.integrations.provisioner.metadata.capability.pingdirectory.PingDirectoryCapabilityBuilder;
import com.teltatec.integrations.provisioner.metadata.enhancement.pingdirectory.EnhancementBuilder;
import com.teltatec.integrations.provisioner.metadata.enhancement.pingdirectory.PingDirectoryEnhancementBuilder;

/*
 * This PingDirectoryAttributeMetadataBuilderFactory is an implementation of the AttributeMetadataBuilderFactory interface. 
 * 
 */
public class PingDirectoryAttributeMetadataBuilderFactory implements AttributeMetadataBuilderFactory {

	
	/**
	 * This method creates a new AttributeMetadataBuilder object.
	 * This method instantiates capability, enhancement, user attributes, group attributes, and membership attributes builders.
	 * A new AttributeMetadataBuilder object is then created using the instantiated builders.
	 * 
	 * @return An AttributeMetadataBuilder object populated with capabilities,
	 * enhancements, user attributes, group attributes, and membership attributes builders.
	 */
	@Override
	public AttributeMetadataBuilder make() {

		// Each make() call creates new builder instances, so no two AttributeMetadataBuilders
		// share a builder.
		CapabilityBuilder capabilityBuilder = new PingDirectoryCapabilityBuilder();
		EnhancementBuilder enhancementBuilder = new PingDirectoryEnhancementBuilder();

		AttributeBuilder userAttributesBuilder = new PingDirectoryUserAttributeBuilder();
		AttributeBuilder groupAttributesBuilder = new PingDirectoryGroupAttributeBuilder();
		AttributeBuilder membershipAttributesBuilder = new PingDirectoryMembershipAttributeBuilder();

		// Arguments follow the constructor's order: capability, enhancement, user, group,
		// membership. Swapping the three AttributeBuilders would still compile but would file
		// attributes under the wrong kind.
		return new PingDirectoryAttributeMetadataBuilder(capabilityBuilder, enhancementBuilder, userAttributesBuilder,
				groupAttributesBuilder, membershipAttributesBuilder);

	}
}
