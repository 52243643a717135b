/*
 * Builds HTTP requests for user operations and is the request builder PingDirectorySaasApi uses.
 * Lookups are overloaded on the id type: a ResourceUniqueId selects by service id and a String
 * selects by secondary id. It also builds a paged list-all request, which is the only method here
 * that declares no checked exception.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;
import com.teltatec.io.cpl.pingdirectory.resource.User;

import org.shaded.pingdirectory.apache.client.methods.HttpUriRequest;

public interface UserRequestBuilder
{
	HttpUriRequest buildCreateUserRequest(
			ConnectionFields connectionFields, 
			ResourceAttributes attributes) 
			throws ResourceException;
	
	HttpUriRequest buildGetUserRequest(
			ConnectionFields connectionFields, 
			ResourceUniqueId id) 
			throws ResourceException;
	
	/**
	 * This overload is chosen when the caller has only a secondary id string; checkConnection
	 * calls it too.
	 */
	HttpUriRequest buildGetUserRequest(
			ConnectionFields connectionFields, 
			String secondaryId) 
			throws ResourceException;
	
	HttpUriRequest buildUpdateUserRequest(
			ConnectionFields connectionFields, 
			User user) 
			throws ResourceException;
	
	HttpUriRequest buildDeleteUserRequest(
			ConnectionFields connectionFields, 
			ResourceUniqueId id) 
			throws ResourceException;
	
	HttpUriRequest buildGetAllUsers(
			ConnectionFields connectionFields, 
			PageFields pageFields);
}
