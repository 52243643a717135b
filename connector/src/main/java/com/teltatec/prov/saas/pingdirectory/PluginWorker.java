package com.teltatec.prov.saas.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * Carries out the plug-in's user operations against the target service, in PingFederate's terms.
 */
public interface PluginWorker {

    /**
     * @return the user, or null when the target service does not hold it
     */
    SaasUserData executeGetUser(SaasUserData saasUserData, ConnectionFields connectionFields)
            throws ServiceException, ResourceException;

    /**
     * @return the created user's id in the target service
     */
    String executeCreateUser(SaasUserData saasUserData, ConnectionFields connectionFields)
            throws ServiceException, ResourceException;

    /**
     * @return the updated user's id in the target service
     */
    String executeUpdateUser(SaasUserData saasUserData, ConnectionFields connectionFields)
            throws ServiceException, ResourceException;

    void executeDeleteUser(SaasUserData saasUserData, ConnectionFields connectionFields)
            throws ServiceException, ResourceException;

    void executeCheckConnection(ConnectionFields connectionFields) throws ServiceException;
}
