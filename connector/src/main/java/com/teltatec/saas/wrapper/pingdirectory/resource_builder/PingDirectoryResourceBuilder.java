/*
 * Turns the directory's JSON strings into connector users with the deserializer, and turns read
 * failures into the exceptions that SaasUserBuilder callers expect. Single-user reads wrap an
 * IOException in a ResourceNotModifiedException. A filter read that matches nobody raises
 * ResourceNotFoundException, and otherwise it returns the first match. Page reads collect each
 * profile's CPL user and write the next start index back into the caller's PageFields, so repeated
 * calls with the same PageFields step through the list.
 */
package com.teltatec.saas.wrapper.pingdirectory.resource_builder;

import com.teltatec.integrations.provisioner.pingdirectory.ApplicationMessage;
import com.teltatec.integrations.provisioner.pingdirectory.ResourceFieldKey;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotModifiedException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.io.cpl.pingdirectory.resource.Users;
import com.teltatec.saas.definition.pingdirectory.SaasUser;
import com.teltatec.saas.definition.pingdirectory.SaasUserBuilder;
import com.teltatec.saas.wrapper.pingdirectory.PageFieldsKey;
import com.teltatec.saas.wrapper.pingdirectory.UserProfile;
import com.teltatec.saas.wrapper.pingdirectory.resource_builder.deserialization.PingDirectoryDeserializer;

import java.io.IOException;
import java.util.List;

/**
 * Builds users from the JSON the PingOne Directory returns.
 */
public class PingDirectoryResourceBuilder implements SaasUserBuilder {

	/**
	 * Used when the page fields carry no start index; SCIM list responses count from 1, so the
	 * first page starts at 1.
	 */
	private static final int INITIAL_START_INDEX = 1;

	private final PingDirectoryDeserializer deserializer;

	public PingDirectoryResourceBuilder(PingDirectoryDeserializer deserializer) {
		this.deserializer = deserializer;
	}

	@Override
	public SaasUser buildUser(String providerString, User profile) throws ResourceException {
		try {
			return deserializer.deserializeUser(providerString);
		} catch (IOException e) {
			throw unreadableUser(profile, e);
		}
	}

	@Override
	public SaasUser buildUserByFilter(String providerString, User profile) throws ResourceException {
		List<UserProfile> users;
		try {
			users = deserializer.deserializeUsers(providerString);
		} catch (IOException e) {
			throw unreadableUser(profile, e);
		}
		// A filter that matches nothing gives an empty list rather than an IOException, so absence
		// is reported here, naming the secondary id taken from the profile's attributes.
		if (users.isEmpty()) {
			throw new ResourceNotFoundException(profile, String.format("%s User Not Found: %s",
					ApplicationMessage.ERR_RESOURCE_NOT_FOUND.getCode(),
					profile.getResourceAttributes().getValueOf(ResourceFieldKey.getSecondaryId().getLabel())));
		}
		// When several users match, only the first is returned.
		return users.get(0);
	}

	/**
	 * Builds the users of a page and moves the page fields' start index past them.
	 */
	@Override
	public Users buildUsers(String providerString, PageFields pageFields) throws ServiceException {
		List<UserProfile> profiles;
		try {
			profiles = deserializer.deserializeUsers(providerString);
		} catch (IOException e) {
			throw new ServiceException(String.format("%s Unable to read the list of users: %s",
					ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
		}
		Users users = new Users();
		for (UserProfile profile : profiles) {
			users.add(profile.getCplUser());
		}
		// The next start index is the current start plus the users read on this page: start 1 with
		// 25 users gives 26, and an absent start counts as 1. The map is changed in place, so the
		// caller sees the new value.
		pageFields.put(PageFieldsKey.START_INDEX.getKey(), String.valueOf(startIndex(pageFields) + users.size()));
		return users;
	}

	private int startIndex(PageFields pageFields) {
		String startIndex = pageFields.get(PageFieldsKey.START_INDEX.getKey());
		if (startIndex == null || startIndex.isEmpty()) {
			return INITIAL_START_INDEX;
		}
		// A non-numeric value throws NumberFormatException, which is not caught here.
		return Integer.parseInt(startIndex);
	}

	private ResourceException unreadableUser(User profile, IOException e) {
		return new ResourceNotModifiedException(profile, String.format("%s Unable to read the user: %s",
				ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), e.getMessage()));
	}

}
