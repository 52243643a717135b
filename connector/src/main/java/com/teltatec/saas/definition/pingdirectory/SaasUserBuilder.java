/*
 * Turns a raw response string from the service into user models. It can build a single user, a
 * user found through a filtered lookup, or a page of users shaped by the paging fields.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.io.cpl.pingdirectory.resource.Users;

public interface SaasUserBuilder
{
    SaasUser buildUser(String providerString, User profile)
            throws ResourceException;

    SaasUser buildUserByFilter(String providerString, User profile)
            throws ResourceException;

    Users buildUsers(String providerString, PageFields pageFields)
            throws ServiceException;
}
