/*
 * Builds HTTP requests for single-user operations from connection settings: create from
 * attributes, get by unique id or by a secondary id string, update from a full User, and delete by
 * unique id. Each may throw ResourceException while building, and none of them builds a list-all
 * request.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;
import com.teltatec.io.cpl.pingdirectory.resource.User;

import org.shaded.pingdirectory.apache.client.methods.HttpUriRequest;

/**
 * {@code SaasUserRequestBuilder<br>}
 * <br>
 * Builds HttpUriRequests from the data that the PingDirectory API supplies.
 */
public interface SaasUserRequestBuilder
{
	HttpUriRequest buildCreateUserRequest(
			ConnectionFields connectionFields, 
			ResourceAttributes attributes) 
			throws ResourceException;
	
	HttpUriRequest buildGetUserBySaasGuidRequest(
			ConnectionFields connectionFields, 
			ResourceUniqueId id) 
			throws ResourceException;
	
	HttpUriRequest buildGetUserBySecondaryIdRequest(
			ConnectionFields connectionFields, 
			String secondaryId) 
			throws ResourceException;
	
	/**
	 * Update takes the whole User rather than only its attributes or its id.
	 */
	HttpUriRequest buildUpdateUserRequest(
			ConnectionFields connectionFields, 
			User user) 
			throws ResourceException;
	
	HttpUriRequest buildDeleteUserRequest(
			ConnectionFields connectionFields, 
			ResourceUniqueId id) 
			throws ResourceException;
}
