package com.teltatec.integrations.provisioner.metadata.capability.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.Capabilities;

/*
 * This interface declares operations that must be implemented for building capabilities information.
 * 
 */
public interface CapabilityBuilder {
	/**
	 * The returned value is set directly as the metadata's capabilities by
	 * PingDirectoryAttributeMetadataBuilder.
	 */
	Capabilities build();
}
