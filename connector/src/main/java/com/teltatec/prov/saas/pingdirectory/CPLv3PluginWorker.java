/*
 * Adapts PingFederate's user operations to a CPL worker. Each public method passes a capability
 * type to execute, which gets a builder from the request builder factory, builds a request from
 * the connection fields and user data, runs it on the IWorker and throws the response's first
 * service exception. The user operations then go through executeForUser, which reads the first
 * user attempt of the UsersResponse and throws that attempt's first resource exception. A get
 * converts the returned User back into SaasUserData, and a not-found error becomes null.
 */
package com.teltatec.prov.saas.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.IWorker;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.Request;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.io.cpl.pingdirectory.resource.Values;
import com.teltatec.io.cpl.pingdirectory.response.Response;
import com.teltatec.io.cpl.pingdirectory.response.UserAttempt;
import com.teltatec.io.cpl.pingdirectory.response.UsersResponse;
import com.teltatec.prov.saas.pingdirectory.request.RequestBuilderFactory;
import com.teltatec.prov.saas.pingdirectory.request.UserRequestParameters;
import com.teltatec.provisioner.sdk.SaasUserData;

import java.util.List;
import java.util.Map;

/**
 * A {@link PluginWorker} that turns each operation into a CPL request, has a CPL {@link IWorker} do it,
 * and turns the response back into PingFederate's terms, throwing the errors it reports.
 */
public class CPLv3PluginWorker implements PluginWorker {

    /**
     * Name of the attribute read as the enabled flag when a fetched user is converted.
     * Boolean.parseBoolean turns anything but a case-insensitive "true", including null, into
     * false, so such a user reads as disabled.
     */
    private static final String ACTIVE_ATTRIBUTE = "active";

    private final IWorker worker;

    private final RequestBuilderFactory requestBuilderFactory;

    public CPLv3PluginWorker(IWorker worker, RequestBuilderFactory requestBuilderFactory) {
        this.worker = worker;
        this.requestBuilderFactory = requestBuilderFactory;
    }

    @Override
    public SaasUserData executeGetUser(SaasUserData saasUserData, ConnectionFields connectionFields)
            throws ServiceException, ResourceException {
        User user;
        try {
            user = executeForUser(CapabilityType.GET_USERS, saasUserData, connectionFields);
        } catch (ResourceNotFoundException e) {
            // A missing user is not an error for a get, so the not-found exception is swallowed
            // and null is returned. Every other resource exception still propagates to the caller.
            return null;
        }
        return toSaasUserData(user);
    }

    @Override
    public String executeCreateUser(SaasUserData saasUserData, ConnectionFields connectionFields)
            throws ServiceException, ResourceException {
        // Returns the id that the target service put on the user in the response, not the id that
        // was sent.
        return executeForUser(CapabilityType.CREATE_USERS, saasUserData, connectionFields).getResourceUniqueId().getId();
    }

    @Override
    public String executeUpdateUser(SaasUserData saasUserData, ConnectionFields connectionFields)
            throws ServiceException, ResourceException {
        return executeForUser(CapabilityType.UPDATE_USERS, saasUserData, connectionFields).getResourceUniqueId().getId();
    }

    @Override
    public void executeDeleteUser(SaasUserData saasUserData, ConnectionFields connectionFields)
            throws ServiceException, ResourceException {
        // Delete ignores the returned user and relies only on the exceptions that executeForUser
        // throws.
        executeForUser(CapabilityType.DELETE_USERS, saasUserData, connectionFields);
    }

    @Override
    public void executeCheckConnection(ConnectionFields connectionFields) throws ServiceException {
        // The request parameters carry null user data here, and only a service exception signals a
        // failed check. This call never reaches the UsersResponse cast in executeForUser.
        execute(CapabilityType.CHECK_CONNECTION, null, connectionFields);
    }

    /**
     * Executes a user capability and throws the first resource exception of its user attempt.
     *
     * @return the user of the attempt
     */
    private User executeForUser(CapabilityType capabilityType, SaasUserData saasUserData,
                                ConnectionFields connectionFields) throws ServiceException, ResourceException {
        // The cast assumes the worker answers a user capability with a UsersResponse.
        UsersResponse response = (UsersResponse) execute(capabilityType, saasUserData, connectionFields);
        // Only the first attempt is read. An empty attempt list makes get(0) throw
        // IndexOutOfBoundsException.
        UserAttempt userAttempt = response.getUserAttempts().get(0);
        List<ResourceException> resourceExceptions = userAttempt.getResourceExceptions();
        if (!resourceExceptions.isEmpty()) {
            // Any later resource exceptions on the same attempt are dropped. The first one alone
            // decides, for example, whether executeGetUser returns null.
            throw resourceExceptions.get(0);
        }
        return userAttempt.getUser();
    }

    /**
     * Builds the capability's request, has the worker do it and throws the response's first service exception.
     */
    private Response execute(CapabilityType capabilityType, SaasUserData saasUserData,
                             ConnectionFields connectionFields) throws ServiceException {
        // A new builder is made on every call. For create and update, this means the factory reads
        // the user attributes again through a newly made metadata service.
        Request request = requestBuilderFactory.make(capabilityType)
                .build(new UserRequestParameters(connectionFields, saasUserData));
        Response response = worker.doWork(request);
        List<ServiceException> serviceExceptions = response.getServiceExceptions();
        if (!serviceExceptions.isEmpty()) {
            // Service errors are checked before any user attempt is looked at. The first one
            // aborts the whole operation, as Response documents.
            throw serviceExceptions.get(0);
        }
        return response;
    }

    private SaasUserData toSaasUserData(User user) {
        SaasUserData saasUserData = new SaasUserData(user.getResourceUniqueId().getId());
        ResourceAttributes resourceAttributes = user.getResourceAttributes();
        // Each value of a multi-valued attribute is added separately under the same key. For
        // example, emails [a, b] gives two addAttribute calls for emails.
        for (Map.Entry<String, Values> attribute : resourceAttributes.entrySet()) {
            for (String value : attribute.getValue()) {
                saasUserData.addAttribute(attribute.getKey(), value);
            }
        }
        saasUserData.setAccountEnabled(Boolean.parseBoolean(resourceAttributes.getValueOf(ACTIVE_ATTRIBUTE)));
        return saasUserData;
    }
}
