/*
 * Adds group operations to the user API, matching its user calls one for one: create, lookup by
 * service id or by secondary id, paged listing, update and delete. Each takes the connection
 * settings and a Group. Single-group calls return a SaasGroup wrapper, while getAllGroups returns
 * a Groups page and declares only ServiceException.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.resource.Group;
import com.teltatec.io.cpl.pingdirectory.resource.Groups;

/**
 * {@code SaasUserGroupApi<br>}
 * <br>
 * Extends SaasUserApi in order to support generic User management in addition
 * to Group management.
 */
public interface SaasUserGroupApi extends SaasUserApi
{
	SaasGroup createGroup(
			ConnectionFields connectionFields,
			Group group) 
			throws ServiceException, ResourceException;
	
	SaasGroup getGroupBySaasGuid(
			ConnectionFields connectionFields,
			Group group) 
			throws ServiceException, ResourceException;
	
	SaasGroup getGroupBySecondaryId(
			ConnectionFields connectionFields,
			Group group) 
			throws ServiceException, ResourceException;
	
	/**
	 * The paging fields decide which slice of the groups the service is asked for.
	 */
	Groups getAllGroups(
			ConnectionFields connectionFields, 
			PageFields pageFields) 
			throws ServiceException;
	
	SaasGroup updateGroup(
			ConnectionFields connectionFields, 
			Group group) 
			throws ServiceException, ResourceException;
	
	void deleteGroup(
			ConnectionFields connectionFields, 
			Group group) 
			throws ServiceException, ResourceException;
}
