/*
 * Carries out user operations by chaining three collaborators: a request builder makes the
 * HttpUriRequest, an HTTP service runs it and returns the body as a string, and a user builder
 * turns that string into a SaasUser or a Users page. Updates merge first: the stored user is
 * fetched by service id, and any attribute missing from the incoming profile is copied from it
 * before the update request is built. checkConnection runs a lookup and lets only service errors
 * escape.
 */
package com.teltatec.saas.wrapper.pingdirectory;

import com.teltatec.integrations.provisioner.pingdirectory.ConnectionFieldKey;
import com.teltatec.integrations.provisioner.pingdirectory.ResourceFieldKey;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.io.cpl.pingdirectory.resource.Users;
import com.teltatec.io.cpl.pingdirectory.resource.Values;
import com.teltatec.saas.definition.pingdirectory.SaasHttpService;
import com.teltatec.saas.definition.pingdirectory.SaasUser;
import com.teltatec.saas.definition.pingdirectory.SaasUserApi;
import com.teltatec.saas.definition.pingdirectory.SaasUserBuilder;
import com.teltatec.saas.definition.pingdirectory.UserRequestBuilder;

import java.util.Map;

import org.shaded.pingdirectory.apache.client.methods.HttpUriRequest;

/**
 * {@code PingDirectorySaasApi<br>}
 * <br>
 * Implements the SaasUserApi interface in order to handle common functions like
 * creating, updating, retrieving, and deleting users.
 */
public class PingDirectorySaasApi implements SaasUserApi
{
    /**
     * Only the constructor assigns these three collaborators in this class.
     */
    private UserRequestBuilder requestBuilder;
    private SaasHttpService httpService;
    private SaasUserBuilder userBuilder;

    public
    PingDirectorySaasApi(final UserRequestBuilder requestBuilder,
                         final SaasHttpService httpService,
                         final SaasUserBuilder userBuilder)
    {
        this.requestBuilder = requestBuilder;
        this.httpService = httpService;
        this.userBuilder = userBuilder;
    }

    @Override
    public SaasUser createUser(ConnectionFields connectionFields,
            User profile) throws ServiceException, ResourceException
    {
        // Only the profile's attributes go into the create request, but the whole profile is still
        // passed to the HTTP service and to the builder.
        final HttpUriRequest request = requestBuilder.buildCreateUserRequest(connectionFields, profile.getResourceAttributes());
        final String userString = httpService.executeFullRequest(profile, request);
        return userBuilder.buildUser(userString, profile);
    }

    @Override
    public SaasUser getUserBySaasGuid(ConnectionFields connectionFields,
            User profile) throws ResourceException, ServiceException
    {
        // Looks the user up by the profile's unique id and parses the response with buildUser, not
        // with the filter variant.
        return userBuilder.buildUser(httpService.executeFullRequest(
                profile,
                requestBuilder.buildGetUserRequest(connectionFields, profile.getResourceUniqueId())),
                profile);
    }

    @Override
    public SaasUser getUserBySecondaryId(ConnectionFields connectionFields,
            User profile) throws ResourceException, ServiceException
    {
        // The secondary id label comes from ResourceFieldKey and its value from the profile's
        // attributes. The String overload builds the request, and buildUserByFilter parses the
        // response.
        final String secondaryId = profile.getResourceAttributes().getValueOf(ResourceFieldKey.getSecondaryId().getLabel());
        final HttpUriRequest request = requestBuilder.buildGetUserRequest(connectionFields, secondaryId);
        final String userString = httpService.executeFullRequest(profile, request);
        return userBuilder.buildUserByFilter(userString, profile);
    }

    @Override
    public Users getAllUsers(ConnectionFields connectionFields, PageFields pageFields)
            throws ServiceException
    {
        final HttpUriRequest request = requestBuilder.buildGetAllUsers(connectionFields, pageFields);
        // A new empty User is passed because listing concerns no single user. The service-only
        // call declares just ServiceException, which matches this method's throws clause.
        final String usersString = httpService.executeServiceOnlyRequest(new User(), request);
        return userBuilder.buildUsers(usersString, pageFields);
    }

    @Override
    public SaasUser updateUser(ConnectionFields connectionFields,
            User profile) throws ServiceException, ResourceException
    {
        SaasUser pingdirectoryUser = new UserProfile();
        
        // Enters only when the key is present with a value other than "true" in any case. For
        // example, "false" or "no" enter this branch, while "TRUE" or a missing key skip it.
        // Inside, every incoming attribute except the active flag is replaced by the stored
        // values.
        if (connectionFields.containsKey(ConnectionFieldKey.UPDATE_NEW_USERS.getKey())
                && !connectionFields.get(ConnectionFieldKey.UPDATE_NEW_USERS.getKey()).equalsIgnoreCase("true")) {
            // Only carry the active flag over onto the stored user's attributes
            String active = profile.getResourceAttributes().getValueOf(ResourceFieldKey.ACTIVE.getLabel());
            pingdirectoryUser = getUserBySaasGuid(connectionFields, profile);
            User cplUser = pingdirectoryUser.getCplUser();
            ResourceAttributes attrs = cplUser.getResourceAttributes();
            attrs.add(ResourceFieldKey.ACTIVE.getLabel(), active);
            // From here on the method works on the rebuilt profile, so no other incoming attribute
            // values reach the update.
            profile = new UserProfile(attrs).getCplUser();
        }

        // The lookup uses the possibly rebuilt profile; when the branch above ran, this is the
        // second lookup request.
        pingdirectoryUser = getUserBySaasGuid(connectionFields, profile);

        // An attribute left out of the incoming profile keeps its stored value. For example, a
        // profile holding only email, against a stored user with email and phone, yields an update
        // with the new email and the stored phone.
        profile = addMissingResourceAttributes(profile, pingdirectoryUser.getCplUser());
        final HttpUriRequest request = requestBuilder.buildUpdateUserRequest(connectionFields, profile);
        final String userString = httpService.executeFullRequest(profile, request);
        return userBuilder.buildUser(userString, profile);
    }

    @Override
    public void deleteUser(ConnectionFields connectionFields, User profile)
            throws ServiceException, ResourceException
    {
        // The response body is discarded; success means executeFullRequest threw nothing.
        final HttpUriRequest request = requestBuilder.buildDeleteUserRequest(connectionFields, profile.getResourceUniqueId());
        httpService.executeFullRequest(profile, request);
    }

    @Override
    public void checkConnection(ConnectionFields connectionFields)
            throws ServiceException
    {
        try {
            // Probes with a lookup for the literal secondary id "id" and an empty User. Any
            // ServiceException propagates, so only that marks a failed connection check.
            final HttpUriRequest request = requestBuilder.buildGetUserRequest(connectionFields, "id");
            httpService.executeFullRequest(new User(), request);
        } catch (ResourceException e) {
            // a resource error still means the service was reached
        }
    }

    /**
     * Performs a comparison between an updated User entry and the original User entry
     * that was retrieved from PingDirectory.  If a field that was present in the original
     * profile is missing in the updated entry, it is added to the updated entry. 
     * 
     * @param	update	the updated User entry
     * @param	original	the original User entry that was retrieved from PingDirectory
     * @return	the updated User entry with all missing attributes from the original entry added to it
     */
    private User addMissingResourceAttributes(
            final User update, final User original)
    {
        final ResourceAttributes attributes = original.getResourceAttributes();

        for (Map.Entry<String, Values> entry : attributes.entrySet()) {
            final String key = entry.getKey();
            final Values val = entry.getValue();
            // Keys are matched exactly with containsKey, so a key already in the update keeps its
            // own value even if empty. The update's attributes are changed in place, and the same
            // User object is returned.
            if (!update.getResourceAttributes().containsKey(key))
                update.getResourceAttributes().add(key, val);
        }
        return update;
    }
}
