package com.teltatec.integrations.provisioner.metadata.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.ProvisionerInformation;

/*
 * The responsibility of this interface is to declare the operations for building provisioner information.
 * 
 */
public interface ProvisionerInformationBuilder {
	
	/**
	 * The PingDirectory implementation builds a new object on every call.
	 */
	ProvisionerInformation build();

}
