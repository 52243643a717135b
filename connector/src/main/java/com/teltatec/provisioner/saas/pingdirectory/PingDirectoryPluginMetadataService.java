/*
 * Describes the directory connector to the host. Its name and description come from the
 * provisioner information, while default mappings and attribute descriptors come from the user
 * attribute metadata. It reports that users can be disabled and that they cannot be deleted.
 */
package com.teltatec.provisioner.saas.pingdirectory;

import com.teltatec.integrations.provisioner.pingdirectory.ResourceFieldKey;
import com.teltatec.io.cpl.pingdirectory.metadata.AttributeMetadata;
import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionProfile;
import com.teltatec.io.cpl.pingdirectory.metadata.ProvisionerInformation;
import com.teltatec.prov.saas.pingdirectory.metadata.CPLv3MetadataService;
import com.teltatec.prov.saas.pingdirectory.metadata.CPLv3ProvisionerFieldsBuilder;
import com.teltatec.prov.saas.pingdirectory.metadata.ConnectionFieldsBuilder;
import com.teltatec.prov.saas.pingdirectory.metadata.DefaultMappingsBuilder;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class PingDirectoryPluginMetadataService extends CPLv3MetadataService {

	/**
	 * Kept here because getName and getDescription read it; the same object is also handed to the
	 * parent.
	 */
	ProvisionerInformation info;

	public PingDirectoryPluginMetadataService(ProvisionerInformation info, ConnectionFieldsBuilder connectionFieldsBuilder,
                                              ConnectionProfile connectionProfile, AttributeMetadata attributeMetadata) {
		
		super(info, connectionFieldsBuilder, connectionProfile, attributeMetadata);
		this.info = info;
	}

	@Override
	public Properties getDefaultMappings() {
		// A new builder with a logger for this class is created on every call.
		DefaultMappingsBuilder builder = new PingDirectoryDefaultMappingsBuilder(Logger.getLogger(getClass()));
		return builder.build(attributeMetadata.getUserAttributes());
	}

	@Override
	public List<SaasPluginFieldInfo> getAttributeDescriptors() {
		CPLv3ProvisionerFieldsBuilder builder = new CPLv3ProvisionerFieldsBuilder();
		Attributes userAttributes = attributeMetadata.getUserAttributes();
		// The group attributes are always empty, so no group descriptors are produced.
		Attributes groupAttributes = new Attributes();
		// Drops the active attribute, so no descriptor is built for it.
		userAttributes.remove(ResourceFieldKey.ACTIVE.getLabel());
		return builder.build(userAttributes, groupAttributes);
	}

	@Override
	public String getName() {
		return info.getKey();
	}

	@Override
	public String getDescription() {
		return info.getDisplayName();
	}

	@Override
	public boolean supportsDisable() {
		return true;
	}

	@Override
	public boolean supportsDelete() {
		return false;
	}
}
