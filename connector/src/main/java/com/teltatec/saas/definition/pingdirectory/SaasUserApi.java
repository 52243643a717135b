/*
 * Declares user management calls against the directory service, each taking the connection
 * settings: a connection check, create, lookup by service id or by secondary id, paged listing,
 * update and delete. Single-user calls return a SaasUser wrapper and may throw ResourceException,
 * while checkConnection and getAllUsers declare only ServiceException.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.io.cpl.pingdirectory.resource.Users;

public interface SaasUserApi
{
    void checkConnection(ConnectionFields connectionFields)
            throws ServiceException;

    SaasUser createUser(ConnectionFields connectionFields, User profile)
            throws ServiceException, ResourceException;

    SaasUser getUserBySaasGuid(ConnectionFields connectionFields, User profile)
            throws ServiceException, ResourceException;

    SaasUser getUserBySecondaryId(ConnectionFields connectionFields, User profile)
            throws ServiceException, ResourceException;

    /**
     * Returns a whole page of users, chosen by pageFields, rather than one wrapped user.
     */
    Users getAllUsers(ConnectionFields connectionFields, PageFields pageFields)
            throws ServiceException;

    SaasUser updateUser(ConnectionFields connectionFields, User profile)
            throws ServiceException, ResourceException;

    void deleteUser(ConnectionFields connectionFields, User profile)
            throws ServiceException, ResourceException;
}
