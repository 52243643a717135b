package com.teltatec.integrations.provisioner.metadata.pingdirectory;

import com.teltatec.integrations.provisioner.pingdirectory.ProvisionerInformationKey;
import com.teltatec.io.cpl.pingdirectory.metadata.ProvisionerInformation;

/*
 * This PingDirectoryProvisionerInformationBuilder is an implementation class for the ProvisionerInformationBuilder Interface.
 * The responsibility of this class is to build ProvisionerInformation.
 * 
 */
public class PingDirectoryProvisionerInformationBuilder implements ProvisionerInformationBuilder {

	
	/**
	 * The responsibility of this method is to build and return provisioner information .
	 * 
	 * @return Provisioner information.
	 */
	@Override
	public ProvisionerInformation build() {
		
		
		// Every value is copied from the one PROVISIONER_INFORMATION constant. Each call returns a
		// new object with the same values, and changing the provisioner details means changing
		// that constant, not this method.
		ProvisionerInformation provisonerInformation = new ProvisionerInformation();
		provisonerInformation.setKey(ProvisionerInformationKey.PROVISIONER_INFORMATION.getKey());
		provisonerInformation.setDisplayName(ProvisionerInformationKey.PROVISIONER_INFORMATION.getDisplayName());
		provisonerInformation.setVersion(ProvisionerInformationKey.PROVISIONER_INFORMATION.getVersion());
		provisonerInformation.setImageUrl(ProvisionerInformationKey.PROVISIONER_INFORMATION.getImageUrl());
		provisonerInformation.setIdentityProvider(ProvisionerInformationKey.PROVISIONER_INFORMATION.isIdentityProvider());
		provisonerInformation.setBaseURLRequired(ProvisionerInformationKey.PROVISIONER_INFORMATION.isBaseURLRequired());
		provisonerInformation.setConnectionInformationRequired(ProvisionerInformationKey.PROVISIONER_INFORMATION.isConnectionInformationRequired());
		
		
		return provisonerInformation;
	}

}
