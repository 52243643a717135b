/*
 * Builds a new Capabilities list of the nine types the PingDirectory worker answers: info,
 * connection profiles, attributes, connection check, and user get, create, update, delete and
 * list-all. Every group, membership and changed-entry type is left out.
 */
package com.teltatec.integrations.provisioner.metadata.capability.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.Capabilities;
import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Builds the capabilities the PingDirectory worker supports: the requests it handles itself.
 */
public class PingDirectoryCapabilityBuilder implements CapabilityBuilder {

	@Override
	public Capabilities build() {
		// A fresh list is made on each call, so a caller that edits one result changes no other.
		Capabilities capabilities = new Capabilities();
		capabilities.add(CapabilityType.GET_INFO);
		capabilities.add(CapabilityType.GET_CONNECTION_PROFILES);
		capabilities.add(CapabilityType.GET_ATTRIBUTES);
		capabilities.add(CapabilityType.CHECK_CONNECTION);
		capabilities.add(CapabilityType.GET_USERS);
		capabilities.add(CapabilityType.CREATE_USERS);
		capabilities.add(CapabilityType.UPDATE_USERS);
		capabilities.add(CapabilityType.DELETE_USERS);
		capabilities.add(CapabilityType.GET_ALL_USERS);
		return capabilities;
	}

}
