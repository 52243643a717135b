/*
 * Path templates for each user operation; %s slots are filled with String.format before the path
 * is appended to the directory's base URL, and CHECK_CONNECTION has no slot.
 */
package com.teltatec.saas.wrapper.pingdirectory.request_builder;

public enum PingDirectoryEndpoint implements RestEndpoint {
	
	CREATE_USER("/user"),
	GET_ALL_USERS("/user?startIndex=%s&count=%s"),
	GET_USER("/user/%s"),
	GET_USER_BY_FILTER("/user?filter=%s"),
	UPDATE_USER("/user/%s"),
	DELETE_USER("/user/%s"),
	CHECK_CONNECTION("/v1/ServiceProviderConfigs");
	
	private final String endpoint;
	
	private PingDirectoryEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}
	
	@Override
	public String getEndpoint() {
		return endpoint;
	}

}
