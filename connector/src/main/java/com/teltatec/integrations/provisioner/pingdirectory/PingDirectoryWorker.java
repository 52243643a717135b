/*
 * Serves each request type of the Worker base class for a PingDirectory connector. Metadata
 * requests (info, connection profiles, attributes) are answered by builders fixed at construction,
 * while connection checks and user get, list, create, update and delete calls go through one
 * SaasUserApi. The user operations read only the first user of the request and return caught
 * failures inside the response: a ServiceException is attached to the response itself, a
 * ResourceException to the single UserAttempt. getUsers looks a user up by the target service id
 * and can fall back to a secondary identifier. Every request method starts by logging a debug
 * event.
 */
package com.teltatec.integrations.provisioner.pingdirectory;

import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.AttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.ConnectionProfilesBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.PingDirectoryConnectionProfileBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.PingDirectoryGroupAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.PingDirectoryMembershipAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory.PingDirectoryUserAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.capability.pingdirectory.CapabilityBuilder;
import com.teltatec.integrations.provisioner.metadata.capability.pingdirectory.PingDirectoryCapabilityBuilder;
import com.teltatec.integrations.provisioner.metadata.enhancement.pingdirectory.EnhancementBuilder;
import com.teltatec.integrations.provisioner.metadata.enhancement.pingdirectory.PingDirectoryEnhancementBuilder;
import com.teltatec.integrations.provisioner.metadata.pingdirectory.AttributeMetadataBuilder;
import com.teltatec.integrations.provisioner.metadata.pingdirectory.PingDirectoryAttributeMetadataBuilder;
import com.teltatec.integrations.provisioner.metadata.pingdirectory.PingDirectoryProvisionerInformationBuilder;
import com.teltatec.integrations.provisioner.metadata.pingdirectory.ProvisionerInformationBuilder;
import com.teltatec.io.cpl.pingdirectory.Worker;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotModifiedException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.metadata.AttributeMetadata;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionProfiles;
import com.teltatec.io.cpl.pingdirectory.metadata.ProvisionerInformation;
import com.teltatec.io.cpl.pingdirectory.request.CheckConnectionRequest;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.CreateUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.DeleteUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetAllUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetAttributesRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetConnectionProfilesRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetInfoRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.request.UpdateUsersRequest;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.io.cpl.pingdirectory.resource.Users;
import com.teltatec.io.cpl.pingdirectory.response.CheckConnectionResponse;
import com.teltatec.io.cpl.pingdirectory.response.CreateUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.DeleteUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetAllUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetAttributesResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetConnectionProfilesResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetInfoResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.UpdateUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.UserAttempt;
import com.teltatec.provisioner.ProvisioningMessage;
import com.teltatec.saas.definition.pingdirectory.SaasUser;
import com.teltatec.saas.definition.pingdirectory.SaasUserApi;
import com.teltatec.shaded.pingdirectory.common.adptlogger.AdptLogger;
import com.teltatec.shaded.pingdirectory.common.adptlogger.Event;
import com.teltatec.shaded.pingdirectory.common.adptlogger.LoggerConfiguration;

public class PingDirectoryWorker extends Worker {

	/**
	 * Metadata builders; the no-argument constructor fills them with the PingDirectory
	 * implementations, while the other constructor takes whatever it is given.
	 */
	private ProvisionerInformationBuilder provisionerInformationBuilder;
	private ConnectionProfilesBuilder connectionProfilesBuilder;
	private AttributeMetadataBuilder attributeMetadataBuilder;


	/**
	 * Single client to the target service, used by checkConnection and every user operation; it is
	 * not reassigned after construction.
	 */
	private SaasUserApi saasWrapper;
	/**
	 * Built from ApplicationMessage.APP_MESSAGE_CODE, the same prefix that getCode puts in front
	 * of each message number.
	 */
	private LoggerConfiguration loggerConfiguration = new LoggerConfiguration.LoggerConfigurationBuilder(ApplicationMessage.APP_MESSAGE_CODE).build();
	private AdptLogger adptLogger = new AdptLogger(ProvisioningMessage.class.getName(), loggerConfiguration);

	
	/**
	 * Constructor
	 * 
	 * This constructor instantiates an AttributeMetadataBuilder object loaded with capability,
	 * enhancement, user attribute, group attribute, and membership attributes.
	 * The constructor also uses a PingDirectoryWorkerFactory to make the SaasUserApi implementation. 
	 * 
	 */
	public PingDirectoryWorker() {

		// These five builders are the same set PingDirectoryAttributeMetadataBuilderFactory.make
		// creates, assembled here directly rather than through that factory.
		CapabilityBuilder capabilitiesBuilder = new PingDirectoryCapabilityBuilder();
		EnhancementBuilder enhancementBuilder = new PingDirectoryEnhancementBuilder();

		AttributeBuilder userAttributes = new PingDirectoryUserAttributeBuilder();
		AttributeBuilder groupAttributes = new PingDirectoryGroupAttributeBuilder();
		AttributeBuilder membershipAttributes = new PingDirectoryMembershipAttributeBuilder();

		this.provisionerInformationBuilder = new PingDirectoryProvisionerInformationBuilder();
		this.connectionProfilesBuilder = new PingDirectoryConnectionProfileBuilder();
		this.attributeMetadataBuilder = new PingDirectoryAttributeMetadataBuilder(capabilitiesBuilder,
				enhancementBuilder, userAttributes, groupAttributes, membershipAttributes);
		// The client is made by PingDirectoryWorkerFactory; the four-argument constructor is the
		// way to supply a different SaasUserApi.
		saasWrapper = new PingDirectoryWorkerFactory().make();

	}

	
	/**
	 * Constructor
	 * 
	 * @param provisionerInformationBuilder builder for the provisioner information
	 * @param connectionProfilesBuilder builder for the connection profiles
	 * @param attributeMetadataBuilder builder for the attribute metadata
	 * @param saasWrapper API used to reach the target service
	 */
	public PingDirectoryWorker(ProvisionerInformationBuilder provisionerInformationBuilder, 
			ConnectionProfilesBuilder connectionProfilesBuilder,
			AttributeMetadataBuilder attributeMetadataBuilder,
			SaasUserApi saasWrapper ) {
		super();
		// No null checks: a null builder or client only fails when the request method that uses it
		// is called.
		this.provisionerInformationBuilder = provisionerInformationBuilder;
		this.connectionProfilesBuilder = connectionProfilesBuilder;
		this.attributeMetadataBuilder = attributeMetadataBuilder;
		this.saasWrapper = saasWrapper;
	}

	
	/**
	 * This method handles the getInfo request. Illustrates the information of the specific target service 
	 * that the integration kit supports.
	 * 
	 */
	@Override
	public GetInfoResponse getInfo(GetInfoRequest request) {
		// Each debug event carries ApplicationMessage.WARN's code, which getCode formats as
		// [CPID000] from the CPID prefix and the number 000.
		adptLogger.debug(new Event().setCode(ApplicationMessage.WARN.getCode()).setMessage("PingDirectoryWorker.getInfo"));
		// Built anew on every call; the request itself is not read.
		ProvisionerInformation information = provisionerInformationBuilder.build();
		GetInfoResponse response = new GetInfoResponse();
		response.setInformation(information);
		return response;
	}

	
	/**
	 * This method retrieves connectionProfiles from the worker
	 * 
	 */
	@Override
	public GetConnectionProfilesResponse getConnectionProfiles(GetConnectionProfilesRequest request) {
		adptLogger.debug(new Event().setCode(ApplicationMessage.WARN.getCode()).setMessage("PingDirectoryWorker.getConnectionProfiles"));
		// As with getInfo, the request is ignored and the profiles come entirely from the builder.
		ConnectionProfiles connectionProfiles = connectionProfilesBuilder.build();
		GetConnectionProfilesResponse response = new GetConnectionProfilesResponse();
		response.setConnectionProfiles(connectionProfiles);
		return response;
	}
	
	
	/**
	 * This method retrieves Attributes for the specific target service that the integration kit supports.
	 * 
	 */
	@Override
	public GetAttributesResponse getAttributes(GetAttributesRequest request) {
		adptLogger.debug(new Event().setCode(ApplicationMessage.WARN.getCode()).setMessage("PingDirectoryWorker.getAttributes"));
		// The request is ignored; whatever the held builder assembles is sent back.
		AttributeMetadata attributeMetadata = attributeMetadataBuilder.build();
		GetAttributesResponse response = new GetAttributesResponse();
		response.setAttributeMetadata(attributeMetadata);
		return response;
	}

	
	/**
	 * This method checks connectivity to the target service being integrated with.
	 * 
	 */
	@Override
	public CheckConnectionResponse checkConnection(CheckConnectionRequest request) {
		adptLogger.debug(new Event().setCode(ApplicationMessage.WARN.getCode()).setMessage("PingDirectoryWorker.checkConnection"));
		ConnectionFields connectionFields = request.getConnectionFields();
		CheckConnectionResponse response = new CheckConnectionResponse();

		// A ServiceException is recorded in the response rather than rethrown, so a response
		// without a service exception is what a successful check returns.
		try {

			saasWrapper.checkConnection(connectionFields);

		} catch (ServiceException e) {

			response.addServiceException(e);

		}

		return response;
	}

	
	/**
	 * This method demonstrates how the integration kit worker can get a user from the target service being integrated with.
	 * 
	 * In the request, one of two pieces of information will be present:
	 * 
	 * user resourceId - This is the identifier used by the target service
	 * user secondary field value - This is a field value that was configured to be used as a secondary identifier
	 * 
	 */
	@Override
	public GetUsersResponse getUsers(GetUsersRequest request) {
		adptLogger.debug(new Event().setCode(ApplicationMessage.WARN.getCode()).setMessage("PingDirectoryWorker.getUsers"));
		ConnectionFields connectionFields = request.getConnectionFields();
		// Only the first user is handled; the request must hold at least one user or get(0)
		// throws.
		User requestUser = request.getUsers().get(0);
		ResourceUniqueId resourceUniqueId = requestUser.getResourceUniqueId();
		GetUsersResponse response = new GetUsersResponse();
		String secondaryGetAttribute = null;

		ResourceAttributes attributes = requestUser.getResourceAttributes();

		// The secondary identifier value is read only when attributes exist and include the label
		// from ResourceFieldKey.getSecondaryId; otherwise it stays null and cannot serve as a
		// fallback.
		if (attributes != null && attributes.containsKey(ResourceFieldKey.getSecondaryId().getLabel()))
		{	                         
			secondaryGetAttribute = attributes.getValueOf(ResourceFieldKey.getSecondaryId().getLabel());
		}

		SaasUser user = null;

		String id = null;

		// The attempt is added before any lookup so that add404UserToResponse finds it at index 0
		// and every return path hands back a response holding it.
		UserAttempt userAttempt = new UserAttempt();
		response.addUserAttempt(userAttempt);


		// A missing unique id leaves id null, which sends the lookup straight to the secondary
		// identifier.
		if (resourceUniqueId != null) {
			id = resourceUniqueId.getId();
		}

		try {

			boolean attemptSecondaryGet = false;
			// Lookup order: a null or empty id goes straight to the secondary lookup; otherwise
			// the target-service id is tried first, and the secondary lookup runs only if that
			// fails with not-found or not-modified and a secondary value exists. For example, an
			// id that is present but unknown with no secondary value returns a [CPID001] not-found
			// attempt at once.
			if( id == null || id.isEmpty()) {
				attemptSecondaryGet = true;
			} else {

				try {

					user = saasWrapper.getUserBySaasGuid(connectionFields, requestUser);

				} catch (ResourceNotFoundException | ResourceNotModifiedException ex) {
					// Not-modified is treated exactly like not-found here, so both lead to the
					// same fallback or not-found result.
					if(secondaryGetAttribute == null || secondaryGetAttribute.isEmpty()) {
						return add404UserToResponse(resourceUniqueId, response);
					} else {
						attemptSecondaryGet = true;
					}
				}

			}

			// Secondary lookup; when it finds nothing, a request with a unique id gets the
			// synthetic not-found from add404UserToResponse, while one without a unique id carries
			// the exception the client threw.
			if(attemptSecondaryGet) {
				try {
					
					user = saasWrapper.getUserBySecondaryId(connectionFields, requestUser);
					
				} catch(ResourceNotFoundException ex) {

					if(resourceUniqueId != null) {

						response = add404UserToResponse(resourceUniqueId, response);

						return response;
						
					} else {

						userAttempt.addResourceException(ex);
						
						return response;
					}
				}
			}

			// A null result leaves the attempt without a user rather than failing.
			if (user != null) {
				userAttempt.setUser(user.getCplUser());
			}

		} catch (ServiceException e) {

			// A ServiceException from either lookup is reported at response level and the attempt
			// stays empty; any other ResourceException is attached to the attempt.
			response.addServiceException(e);
			return response;
			
		} catch (ResourceException e) {

			userAttempt.addResourceException(e);
		}

		return response;
	}

	
	/**
	 * Loads a page of users based on the page fields of the request.
	 * 
	 * @param request the request holding connection and page fields
	 * @return the loaded users, or a response holding the service error
	 */
	@Override
	public GetAllUsersResponse getAllUsers(GetAllUsersRequest request) {
		adptLogger.debug(new Event().setCode(ApplicationMessage.WARN.getCode()).setMessage("PingDirectoryWorker.getAllUsers"));
		ConnectionFields connectionFields = request.getConnectionFields();
		PageFields pageFields = request.getPageFields();

		Users users = new Users();

		GetAllUsersResponse response = null;

		try {

			// On success the response is built from the returned users together with the request's
			// page fields; on a ServiceException a bare response carrying only the exception is
			// returned instead.
			users = saasWrapper.getAllUsers(connectionFields, pageFields);

			response = new GetAllUsersResponse(users, pageFields);

		} catch (ServiceException e) {

			response = new GetAllUsersResponse();
			response.addServiceException(e);

		}

		return response;

	}

	/**
	 * This method demonstrates how the integration kit worker can create a user with the target service being integrated with.
	 * 
	 * 
	 */
	@Override
	public CreateUsersResponse createUsers(CreateUsersRequest request) {
		adptLogger.debug(new Event().setCode(ApplicationMessage.WARN.getCode()).setMessage("PingDirectoryWorker.createUsers"));
		ConnectionFields connectionFields = request.getConnectionFields();
		// As in getUsers, only the first user of the request is created.
		User requestUser = request.getUsers().get(0);
		CreateUsersResponse response = new CreateUsersResponse();
		UserAttempt userAttempt = new UserAttempt();
		response.addUserAttempt(userAttempt);

		SaasUser user = null;

		try {

			// The response carries the user the client returns, converted with getCplUser, not the
			// request user.
			user = saasWrapper.createUser(connectionFields, requestUser);
			userAttempt.setUser(user.getCplUser());

		} catch (ServiceException e) {

			// Service failures are reported on the response and end the call; resource failures
			// concern this one user and go on its attempt.
			response.addServiceException(e);
			return response;
			
		} catch (ResourceException e) {

			userAttempt.addResourceException(e);
			
		}

		return response;

	}

	/**
	 * This method demonstrates how the integration kit worker can update a user
	 * with the target service being integrated with.
	 * 
	 */
	@Override
	public UpdateUsersResponse updateUsers(UpdateUsersRequest request) {

		adptLogger.debug(new Event().setCode(ApplicationMessage.WARN.getCode()).setMessage("PingDirectoryWorker.updateUsers"));
		ConnectionFields connectionFields = request.getConnectionFields();
		User user = request.getUsers().get(0);
		UpdateUsersResponse response = new UpdateUsersResponse();
		UserAttempt userAttempt = new UserAttempt();

		response.addUserAttempt(userAttempt);

		SaasUser saasUser = null;

		try {

			// Same pattern as createUsers: the user in the response comes from the client's
			// result, not from the request.
			saasUser = saasWrapper.updateUser(connectionFields, user);
			userAttempt.setUser(saasUser.getCplUser());

		} catch (ServiceException e) {

			response.addServiceException(e);
			return response;
			
		} catch (ResourceException e) {

			// The response still returns normally, with the failure recorded only on this user's
			// attempt.
			userAttempt.addResourceException(e);
			
		}

		return response;

	}

	/**
	 * This method demonstrates how the integration kit worker can DELETE a user
	 * with the target service being integrated with.
	 * 
	 */
	@Override
	public DeleteUsersResponse deleteUsers(DeleteUsersRequest request) {
		adptLogger.debug(new Event().setCode(ApplicationMessage.WARN.getCode()).setMessage("PingDirectoryWorker.deleteUsers"));
		ConnectionFields connectionFields = request.getConnectionFields();
		User user = request.getUsers().get(0);
		DeleteUsersResponse response = new DeleteUsersResponse();
		UserAttempt userAttempt = new UserAttempt();

		response.addUserAttempt(userAttempt);

		try {

			// The client returns nothing here, so on success the attempt holds neither a user nor
			// an exception.
			saasWrapper.deleteUser(connectionFields, user);

		} catch (ServiceException e) {

			response.addServiceException(e);
			return response;
			
		} catch (ResourceException e) {

			userAttempt.addResourceException(e);
			
		}

		return response;

	}

	
	/**
	 * Builds a ResourceNotFoundException for a User holding only the given unique id, with the
	 * message "[CPID001] User Not Found", and attaches it to the first user attempt; callers must
	 * have added that attempt first.
	 */
	private GetUsersResponse add404UserToResponse(ResourceUniqueId resourceUniqueId, GetUsersResponse response) {
		ResourceNotFoundException ex = new ResourceNotFoundException(new User(resourceUniqueId), String.format("%s User Not Found", ApplicationMessage.ERR_RESOURCE_NOT_FOUND.getCode()));
		response.getUserAttempts().get(0).addResourceException(ex);
		return response;
	}

}
