package com.teltatec.integrations.provisioner.metadata.enhancement.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.Enhancements;

/*
 * This class is responsible for building and returning enhancement information.
 * 
 */
public class PingDirectoryEnhancementBuilder implements EnhancementBuilder {

	@Override
	public Enhancements build() {
		// Every call returns a new, empty Enhancements, so no two callers share one.
		return new Enhancements();
	}

}
