package com.teltatec.prov.saas.pingdirectory.metadata;

import com.teltatec.io.cpl.pingdirectory.metadata.AttributeMetadata;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.List;
import java.util.Properties;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * Describes the plug-in to PingFederate: its connection fields, user fields, default mappings and features.
 */
public interface MetadataService {

	List<FieldDescriptor> getConnectionDescriptors();

	List<SaasPluginFieldInfo> getAttributeDescriptors();

	Properties getDefaultMappings();

	String getName();

	String getDescription();

	boolean supportsDisable();

	boolean supportsDelete();

	AttributeMetadata getAttributeMetadata();
}
