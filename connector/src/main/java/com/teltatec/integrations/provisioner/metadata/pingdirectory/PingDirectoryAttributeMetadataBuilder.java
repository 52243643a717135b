package com.teltatec.integrations.provisioner.metadata.pingdirectory;

import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.AttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.capability.pingdirectory.CapabilityBuilder;
import com.teltatec.integrations.provisioner.metadata.enhancement.pingdirectory.EnhancementBuilder;
import com.teltatec.io.cpl.pingdirectory.metadata.AttributeMetadata;

/*
 * This PingDirectoryAttributeMetadataBuilder implementation of the AttributeMetadataBuilder interface 
 * builds attribute metadata from the supplied builders.  
 * 
 */
public class PingDirectoryAttributeMetadataBuilder implements AttributeMetadataBuilder {

	/**
	 * These builders are not null-checked when the object is constructed. A null builder shows up
	 * only as a NullPointerException when build() runs.
	 */
	private CapabilityBuilder capabilityBuilder;
	private EnhancementBuilder enhancementBuilder;

	/**
	 * All three attribute builders share one type, so the compiler cannot catch swapped user,
	 * group or membership builders. The field each one lands in decides where its attributes
	 * appear.
	 */
	private AttributeBuilder userAttributesBuilder;
	private AttributeBuilder groupAttributesBuilder;
	private AttributeBuilder membershipAttributesBuilder;

	
	/**
	 * Constructor
	 * 
	 * @param capabilityBuilder An instance of an implementation of a CapabilityBuilder interface.
	 * @param enhancementBuilder An instance of an implementation of a EnhancementBuilder interface.
	 * @param userAttributesBuilder An instance of an implementation of an AttributeBuilder interface for user attributes.
	 * @param groupAttributesBuilder An instance of an implementation of an AttributeBuilder interface for group attributes.
	 * @param membershipAttributesBuilder An instance of an implementation of an AttributeBuilder interface for membership attributes.
	 */
	public PingDirectoryAttributeMetadataBuilder(CapabilityBuilder capabilityBuilder,
			EnhancementBuilder enhancementBuilder, AttributeBuilder userAttributesBuilder,
			AttributeBuilder groupAttributesBuilder, AttributeBuilder membershipAttributesBuilder) {
		super();
		this.capabilityBuilder = capabilityBuilder;
		this.enhancementBuilder = enhancementBuilder;
		this.userAttributesBuilder = userAttributesBuilder;
		this.groupAttributesBuilder = groupAttributesBuilder;
		this.membershipAttributesBuilder = membershipAttributesBuilder;
	}

	
	/**
	 * This method creates a new AttributeMetadata object.
	 * 
	 * @return An AttributeMetadata object populated with capabilities,
	 * enhancements, user attributes, group attributes, and membership attributes.
	 */
	@Override
	public AttributeMetadata build() {

		// Every call makes a new AttributeMetadata and calls each builder once, in this order. If
		// any builder throws, the call returns no metadata at all.
		AttributeMetadata metadata = new AttributeMetadata();
		metadata.setCapabilities(capabilityBuilder.build());
		metadata.setEnhancements(enhancementBuilder.build());
		metadata.setUserAttributes(userAttributesBuilder.build());
		metadata.setGroupAttributes(groupAttributesBuilder.build());
		metadata.setMembershipAttributes(membershipAttributesBuilder.build());

		return metadata;
	}

}
