package com.teltatec.prov.saas.pingdirectory.metadata;

import com.teltatec.io.cpl.pingdirectory.metadata.AttributeMetadata;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionProfile;
import com.teltatec.io.cpl.pingdirectory.metadata.ProvisionerInformation;

import java.util.List;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * A {@link MetadataService} built on a CPL worker's metadata: the connection fields come from its connection
 * profile, the rest from its attribute metadata, described by the subclass.
 */
public abstract class CPLv3MetadataService implements MetadataService {

	private final ConnectionFieldsBuilder connectionFieldsBuilder;

	private final ConnectionProfile connectionProfile;

	protected AttributeMetadata attributeMetadata;

	public CPLv3MetadataService(ProvisionerInformation info, ConnectionFieldsBuilder connectionFieldsBuilder,
			ConnectionProfile connectionProfile, AttributeMetadata attributeMetadata) {
		this.connectionFieldsBuilder = connectionFieldsBuilder;
		this.connectionProfile = connectionProfile;
		this.attributeMetadata = attributeMetadata;
	}

	@Override
	public List<FieldDescriptor> getConnectionDescriptors() {
		return connectionFieldsBuilder.build(connectionProfile.getConnectionAttributes());
	}

	@Override
	public AttributeMetadata getAttributeMetadata() {
		return attributeMetadata;
	}
}
