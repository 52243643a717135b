/*
 * Adds group parsing to the user builder, turning raw response text into a single SaasGroup, a
 * SaasGroup from a filtered lookup, or a Groups page. As with the user methods, single-item builds
 * throw ResourceException and the page build throws ServiceException.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.resource.Group;
import com.teltatec.io.cpl.pingdirectory.resource.Groups;

/**
 * {@code SaasUserGroupBuilder<br>}
 * <br>
 * Builds SaasGroup models from the raw data that the PingDirectory API returns. 
 */
public interface SaasUserGroupBuilder extends SaasUserBuilder
{
	SaasGroup buildGroup(
			String providerString, 
			Group group)
	        throws ResourceException;

	SaasGroup buildGroupByFilter(
			String providerString, 
			Group group)
			throws ResourceException;

	Groups buildGroups(
	        String providerString, 
			PageFields pageFields)
	        throws ServiceException;
}
