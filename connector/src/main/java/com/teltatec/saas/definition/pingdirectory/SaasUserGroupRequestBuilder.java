/*
 * Adds group request builders to the user request builder: create from attributes, get by unique
 * id or by secondary id, update from a whole Group, delete by id, and adding or removing a user in
 * a group. Each returns an HttpUriRequest to hand to an HTTP service, and any of them may throw
 * ResourceException while building it.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.resource.Group;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;

import org.shaded.pingdirectory.apache.client.methods.HttpUriRequest;

/**
 * {@code SaasUserGroupRequestBuilder<br>}
 * <br>
 * Extends SaasUserRequestBuilder in order to support generic User management in addition
 * to Group management.
 */
public interface SaasUserGroupRequestBuilder extends SaasUserRequestBuilder
{
	HttpUriRequest buildCreateGroupRequest(
			ConnectionFields connectionFields, 
			ResourceAttributes attributes) 
			throws ResourceException;
	
	HttpUriRequest buildGetGroupBySaasGuidRequest(
			ConnectionFields connectionFields, 
			ResourceUniqueId id) 
			throws ResourceException;
	
	HttpUriRequest buildGetGroupBySecondaryIdRequest(
			ConnectionFields connectionFields, 
			String secondaryId) 
			throws ResourceException;
	
	HttpUriRequest buildUpdateGroupRequest(
			ConnectionFields connectionFields, 
			Group group) 
			throws ResourceException;
	
	HttpUriRequest buildDeleteGroupRequest(
			ConnectionFields connectionFields, 
			ResourceUniqueId id) 
			throws ResourceException;
	
	/**
	 * Takes both the user's and the group's unique ids, unlike the single-resource builders above.
	 */
	HttpUriRequest buildAddUserToGroupRequest(
			ConnectionFields connectionFields, 
			ResourceUniqueId userId, 
			ResourceUniqueId groupId) 
			throws ResourceException;

	/**
	 * Counterpart of the add request, taking the same pair of ids.
	 */
	HttpUriRequest buildRemoveUserFromGroupRequest(
			ConnectionFields connectionFields, 
			ResourceUniqueId userId, 
			ResourceUniqueId groupId)
			throws ResourceException;
}
