package com.teltatec.provisioner.saas.pingdirectory;

/**
 * The connection fields the PingFederate plug-in adds to the connector's own.
 */
public enum PingDirectoryConnectionFieldKey {
	PROVISION_DISABLED_USERS("Provision Disabled Users",
			"Create users in the PingOne Directory even when they are disabled");

	private final String key;
	private final String desc;

	private PingDirectoryConnectionFieldKey(String key, String desc) {
		this.key = key;
		this.desc = desc;
	}

	public String getKey() {
		return key;
	}

	public String getDesc() {
		return desc;
	}
}
