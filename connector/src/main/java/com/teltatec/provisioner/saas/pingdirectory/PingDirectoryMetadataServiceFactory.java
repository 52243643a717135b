/*
 * Holds the worker's information, connection profile and attribute metadata. On each make call, it
 * builds a new PingDirectoryPluginMetadataService from them together with a fresh
 * PingDirectoryConnectionFieldsBuilder.
 */
package com.teltatec.provisioner.saas.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.AttributeMetadata;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionProfile;
import com.teltatec.io.cpl.pingdirectory.metadata.ProvisionerInformation;
import com.teltatec.prov.saas.pingdirectory.metadata.MetadataService;
import com.teltatec.prov.saas.pingdirectory.metadata.MetadataServiceFactory;

/**
 * Makes the plug-in's metadata service from the worker's information, connection profile and attribute metadata.
 */
public class PingDirectoryMetadataServiceFactory implements MetadataServiceFactory {

	private final ProvisionerInformation info;
	private final ConnectionProfile connectionProfile;
	private final AttributeMetadata attributeMetadata;

	public PingDirectoryMetadataServiceFactory(ProvisionerInformation info, ConnectionProfile connectionProfile,
			AttributeMetadata attributeMetadata) {
		this.info = info;
		this.connectionProfile = connectionProfile;
		this.attributeMetadata = attributeMetadata;
	}

	@Override
	public MetadataService make() {
		// No service is cached. Callers such as DefaultUserRequestBuilderFactory get a new one
		// every time they call make.
		return new PingDirectoryPluginMetadataService(info, new PingDirectoryConnectionFieldsBuilder(),
				connectionProfile, attributeMetadata);
	}
}
