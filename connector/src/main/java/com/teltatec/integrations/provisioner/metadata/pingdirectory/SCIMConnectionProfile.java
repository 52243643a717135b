/*
 * Defines the ways of authenticating to the target SCIM service; each constant carries a display
 * name, a description and two reference URLs, all fixed at construction and read through getters.
 */
package com.teltatec.integrations.provisioner.metadata.pingdirectory;

/*
 * This enum defines the authentication Protocol and specs for communicating with the target SCIM Service. 
 * 
 */
public enum SCIMConnectionProfile {

	/**
	 * The only profile defined, so iterating values() yields just this HTTP Basic entry.
	 */
	BASIC_AUTHENTICATION("HTTP Basic",
			"Authentication Scheme using the Http Basic Standard",
			"http://example.com/help/httpBasic.html",
			"http://www.ietf.org/rfc/rfc2617.txt");


	private final String name;       
	private final String desc;
	private final String docUrl;
	private final String specUrl;

	SCIMConnectionProfile(String name, String desc, String docUrl, String specUrl) {
		this.name = name;
		this.desc = desc;
		this.docUrl = docUrl;
		this.specUrl = specUrl;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getDocUrl() {
		return docUrl;
	}

	public String getSpecUrl() {
		return specUrl;
	}

}
