package com.teltatec.io.cpl.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;
import com.teltatec.io.cpl.pingdirectory.request.CheckConnectionRequest;
import com.teltatec.io.cpl.pingdirectory.request.CreateGroupsRequest;
import com.teltatec.io.cpl.pingdirectory.request.CreateMembershipsRequest;
import com.teltatec.io.cpl.pingdirectory.request.CreateUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.DeleteGroupsRequest;
import com.teltatec.io.cpl.pingdirectory.request.DeleteMembershipsRequest;
import com.teltatec.io.cpl.pingdirectory.request.DeleteUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetAllGroupsRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetAllMembershipsRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetAllUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetAttributesRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetChangedGroupsRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetChangedMembershipsRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetChangedRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetChangedUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetConnectionProfilesRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetGroupsRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetInfoRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetMembersOfGroupRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetMembershipsOfEntityRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetMembershipsRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.Request;
import com.teltatec.io.cpl.pingdirectory.request.UpdateGroupsRequest;
import com.teltatec.io.cpl.pingdirectory.request.UpdateMembershipsRequest;
import com.teltatec.io.cpl.pingdirectory.request.UpdateUsersRequest;
import com.teltatec.io.cpl.pingdirectory.response.CheckConnectionResponse;
import com.teltatec.io.cpl.pingdirectory.response.CreateGroupsResponse;
import com.teltatec.io.cpl.pingdirectory.response.CreateMembershipsResponse;
import com.teltatec.io.cpl.pingdirectory.response.CreateUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.DeleteGroupsResponse;
import com.teltatec.io.cpl.pingdirectory.response.DeleteMembershipsResponse;
import com.teltatec.io.cpl.pingdirectory.response.DeleteUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.ErrorResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetAllGroupsResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetAllMembershipsResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetAllUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetAttributesResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetChangedGroupsResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetChangedMembershipsResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetChangedResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetChangedUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetConnectionProfilesResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetGroupsResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetInfoResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetMembersOfGroupResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetMembershipsOfEntityResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetMembershipsResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.Response;
import com.teltatec.io.cpl.pingdirectory.response.UpdateGroupsResponse;
import com.teltatec.io.cpl.pingdirectory.response.UpdateMembershipsResponse;
import com.teltatec.io.cpl.pingdirectory.response.UpdateUsersResponse;

/**
 * The  abstract worker functions as a Model wannabe. It takes a request, and returns a response.
 */
public abstract class Worker implements IWorker {

    /**
     * Generates a response object based on the input request object.
     *
     * @param request Given request object
     * @return the response object based on the input request
     */
    @Override
    public final Response doWork(final Request request) {
        // Starts as ErrorResponse so that a failure before any case is chosen still comes back as
        // a response carrying the exception, not as a throw out of doWork. Such failures include a
        // null request, a null capability type and a type with no case.
        Response response = new ErrorResponse();
        try {
            // A null request fails here with a NullPointerException, which the catch below records
            // on the ErrorResponse.
            CapabilityType type = request.getCapabilityType();
            // Switching on a null CapabilityType also throws NullPointerException before any case
            // runs. Each case pairs one capability with the request subclass and response type of
            // the same name. A new capability needs a case, a handler and a matching cast, or it
            // falls into default.
            switch (type) {
                case GET_INFO :
                    // The typed response is assigned before the call only so that the catch can
                    // return it with the error attached. On success the handler's own return value
                    // is sent and this object is dropped. If the request's class does not match
                    // its capability type, the cast throws ClassCastException and that error also
                    // lands on this typed response.
                    response = new GetInfoResponse();
                    return getInfo((GetInfoRequest) request);
                case GET_CONNECTION_PROFILES :
                    response = new GetConnectionProfilesResponse();
                    return getConnectionProfiles((GetConnectionProfilesRequest) request);
                case GET_ATTRIBUTES :
                    response = new GetAttributesResponse();
                    return getAttributes((GetAttributesRequest) request);
                case CHECK_CONNECTION :
                    response = new CheckConnectionResponse();
                    return checkConnection((CheckConnectionRequest) request);
                case GET_USERS :
                    response = new GetUsersResponse();
                    return getUsers((GetUsersRequest) request);
                case GET_GROUPS :
                    response = new GetGroupsResponse();
                    return getGroups((GetGroupsRequest) request);
                case GET_MEMBERSHIPS :
                    response = new GetMembershipsResponse();
                    return getMemberships((GetMembershipsRequest) request);
                case CREATE_USERS :
                    response = new CreateUsersResponse();
                    return createUsers((CreateUsersRequest) request);
                case CREATE_GROUPS :
                    response = new CreateGroupsResponse();
                    return createGroups((CreateGroupsRequest) request);
                case CREATE_MEMBERSHIPS :
                    response = new CreateMembershipsResponse();
                    return createMemberships((CreateMembershipsRequest) request);
                case UPDATE_USERS :
                    response = new UpdateUsersResponse();
                    return updateUsers((UpdateUsersRequest) request);
                case UPDATE_GROUPS :
                    response = new UpdateGroupsResponse();
                    return updateGroups((UpdateGroupsRequest) request);
                case UPDATE_MEMBERSHIPS :
                    response = new UpdateMembershipsResponse();
                    return updateMemberships((UpdateMembershipsRequest) request);
                case DELETE_USERS :
                    response = new DeleteUsersResponse();
                    return deleteUsers((DeleteUsersRequest) request);
                case DELETE_GROUPS :
                    response = new DeleteGroupsResponse();
                    return deleteGroups((DeleteGroupsRequest) request);
                case DELETE_MEMBERSHIPS :
                    response = new DeleteMembershipsResponse();
                    return deleteMemberships((DeleteMembershipsRequest) request);
                case GET_ALL_USERS :
                    response = new GetAllUsersResponse();
                    return getAllUsers((GetAllUsersRequest) request);
                case GET_CHANGED_USERS :
                    response = new GetChangedUsersResponse();
                    return getChangedUsers((GetChangedUsersRequest) request);
                case GET_ALL_GROUPS :
                    response = new GetAllGroupsResponse();
                    return getAllGroups((GetAllGroupsRequest) request);
                case GET_ALL_MEMBERSHIPS :
                    response = new GetAllMembershipsResponse();
                    return getAllMemberships((GetAllMembershipsRequest) request);
                case GET_CHANGED_GROUPS :
                    response = new GetChangedGroupsResponse();
                    return getChangedGroups((GetChangedGroupsRequest) request);
                case GET_CHANGED_MEMBERSHIPS :
                    response = new GetChangedMembershipsResponse();
                    return getChangedMemberships((GetChangedMembershipsRequest) request);
                case GET_CHANGED :
                    response = new GetChangedResponse();
                    return getChanged((GetChangedRequest) request);
                case GET_MEMBERS_OF_GROUP :
                    response = new GetMembersOfGroupResponse();
                    return getMembersOfGroup((GetMembersOfGroupRequest) request);
                case GET_MEMBERSHIPS_OF_ENTITY :
                    response = new GetMembershipsOfEntityResponse();
                    return getMembershipsOfEntity((GetMembershipsOfEntityRequest) request);
                // Only capabilities with no case get here. The exception is caught below and
                // reported on the ErrorResponse, not thrown to the caller. Its message reads
                // 'Capability not supported: NAME', unlike the handlers' 'NAME is not supported'.
                default:
                    throw new UnsupportedOperationException("Capability not supported: " +
                                                            type.name());
            }
        } catch (Exception ex) {
            // Every Exception from the switch, a cast or a handler becomes a ServiceException
            // here. That includes the UnsupportedOperationException of a handler that is not
            // overridden. Example: a worker without getUsers yields 'Exception:
            // java.lang.UnsupportedOperationException, Message: GET_USERS is not supported'.
            // Throwables that are not Exceptions are not caught and propagate.
            ServiceException exception = new ServiceException("Exception: " + ex.getClass().getName() +
                                                              ", Message: " + ex.getMessage());
            // Only the failure path reaches this. A handler's normal result returns from inside
            // the switch, so a handler that returns null makes doWork return null.
            response.addServiceException(exception);
        }
        // Reached only after an exception. The response is then either ErrorResponse or the empty
        // typed response of the capability being handled.
        return response;
    }

    /**
     * Retrieves connector information from integration
     *
     * @param request get connector information request
     * @return the get connector information response details
     */
    protected GetInfoResponse getInfo(final GetInfoRequest request) {
        // This is the default for every handler below: throw, so that doWork reports the
        // capability as unsupported. A subclass overrides only the handlers for the capabilities
        // it supports, because doWork itself is final.
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Retrieves connection profile details of integration
     *
     * @param request get connection profiles request
     * @return the get connection profiles response details
     */
    protected GetConnectionProfilesResponse getConnectionProfiles(final GetConnectionProfilesRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Provides details of user attributes schema in the integration
     *
     * @param request object to get user attributes
     * @return Get Attributes Response
     */
    protected GetAttributesResponse getAttributes(final GetAttributesRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Check connection based on given request
     *
     * @param request object to check connection
     * @return Check Connection Response
     */
    protected CheckConnectionResponse checkConnection(final CheckConnectionRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get users, groups and membership between object
     *
     * @param request object to get membership details
     * @return Get Memberships Response
     */
    protected GetMembershipsResponse getMemberships(final GetMembershipsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get list of users in the integration based on the filter request
     *
     * @param request object contain filter details to get users
     * @return Get Users Response
     */
    protected GetUsersResponse getUsers(final GetUsersRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get list of groups in the integration based on the filter request
     *
     * @param request object contain filter details to get groups
     * @return Get Groups Response
     */
    protected GetGroupsResponse getGroups(final GetGroupsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Creates users in the target system
     *
     * @param request object contains details about user
     * @return Create Users Response
     */
    protected CreateUsersResponse createUsers(final CreateUsersRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Creates groups in the target system
     *
     * @param request object contains details about group
     * @return Create Groups Response
     *
     */
    protected CreateGroupsResponse createGroups(final CreateGroupsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Creates membership details in the target system
     *
     * @param request object contains details about membership between object
     * @return Create Memberships Response
     */
    protected CreateMembershipsResponse createMemberships(final CreateMembershipsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Updates user details in the target system
     *
     * @param request object contains details about user to be updated
     * @return Update Users Response
     */
    protected UpdateUsersResponse updateUsers(final UpdateUsersRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Updates group details in the target system
     *
     * @param request object contains details about group to be updated
     * @return Update Groups Response
     */
    protected UpdateGroupsResponse updateGroups(final UpdateGroupsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Updates membership details in the target system
     *
     * @param request object contains details about membership to be updated
     * @return Update Memberships Response
     */
    protected UpdateMembershipsResponse updateMemberships(final UpdateMembershipsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Deletes user details in the target system
     *
     * @param request object contains details about user to be deleted
     * @return Delete Users Response
     */
    protected DeleteUsersResponse deleteUsers(final DeleteUsersRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Deletes group details in the target system
     *
     * @param request object contains details about group to be deleted
     * @return Delete Groups Response
     */
    protected DeleteGroupsResponse deleteGroups(final DeleteGroupsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Deletes membership details in the target system
     *
     * @param request object contains details about membership to be deleted
     * @return Delete Memberships Response
     */
    protected DeleteMembershipsResponse deleteMemberships(final DeleteMembershipsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get list of all users in the integration
     *
     * @param request object contain request details to get all users
     * @return Get All Users Response
     */
    protected GetAllUsersResponse getAllUsers(final GetAllUsersRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get list of all changed users in the integration for the given task
     * based on view and given timestamp
     *
     * @param request object contains filter details to get changed users
     * @return Get Changed Users Response
     */
    protected GetChangedUsersResponse getChangedUsers(final GetChangedUsersRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get list of all groups in the integration
     *
     * @param request object contain filter details to get groups
     * @return Get All Groups Response
     */
    protected GetAllGroupsResponse getAllGroups(final GetAllGroupsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get list of all memberships between user and group
     *
     * @param request object contain filter details to get membership
     * @return Get All Memberships Response
     */
    protected GetAllMembershipsResponse getAllMemberships(final GetAllMembershipsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get list of all changed groups in the integration for the given task
     * based on view and given timestamp
     *
     * @param request object contains filter details to get changed groups
     * @return Get Changed Groups Response
     */
    protected GetChangedGroupsResponse getChangedGroups(final GetChangedGroupsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get list of all members of the group in the integration
     *
     * @param request object contains filter details to get members of the group
     * @return Get Members of the Group Response
     */
    protected GetMembersOfGroupResponse getMembersOfGroup(final GetMembersOfGroupRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get list of all memberships of the user in the integration
     *
     * @param request object contains filter details to get membership
     *                of the user
     * @return Get Memberships of the Entity Response
     */
    protected GetMembershipsOfEntityResponse getMembershipsOfEntity(final GetMembershipsOfEntityRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }


    /**
     * Get list of all changed memberships in the integration for the given task
     * based on view and given timestamp
     *
     * @param request object contains filter details to get changed memberships
     * @return Get Changed Memberships Response
     */
    protected GetChangedMembershipsResponse getChangedMemberships(final GetChangedMembershipsRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Get list of all changed objects in the integration for the given task
     * based on view and given timestamp
     *
     * @param request object contains filter details to get changed objects
     * @return Get Changed Objects Response
     */
    protected GetChangedResponse getChanged(final GetChangedRequest request) {
        throw buildUnsupportedOperationException(request.getCapabilityType().name());
    }

    /**
     * Build Unsupported Operation exception
     * @param capabilityType name
     * @return customized Unsupported exception
     */
    private UnsupportedOperationException buildUnsupportedOperationException(final String capabilityType) {
        // The message is only the capability name plus a fixed suffix, e.g. 'DELETE_GROUPS is not
        // supported'. doWork then prefixes it with the exception class name.
        return new UnsupportedOperationException(capabilityType + " is not supported");
    }
}
