package com.teltatec.prov.saas.pingdirectory.metadata;

import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionAttributes;

import java.util.List;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * Turns a connection profile's attributes into the connection fields PingFederate shows.
 */
public interface ConnectionFieldsBuilder {

	List<FieldDescriptor> build(ConnectionAttributes connectionAttributes);
}
