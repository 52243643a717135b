package com.teltatec.integrations.provisioner.metadata.enhancement.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.Enhancements;

/*
 * This interface declares operations that must be implemented for building enhancement information.
 * 
 */
public interface EnhancementBuilder {
	/**
	 * The returned value is set directly as the metadata's enhancements by
	 * PingDirectoryAttributeMetadataBuilder.
	 */
	Enhancements build();
}
