package com.teltatec.saas.wrapper.pingdirectory.resource_builder.deserialization;

import com.fasterxml.jackson.pingdirectory.databind.DeserializationFeature;
import com.fasterxml.jackson.pingdirectory.databind.JsonNode;
import com.fasterxml.jackson.pingdirectory.databind.ObjectMapper;
import com.teltatec.saas.wrapper.pingdirectory.UserProfile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the JSON of the PingOne Directory: a user, or a SCIM list response
 * ({@code totalResults}, {@code startIndex}, {@code itemsPerPage}, {@code Resources}) of users.
 */
public class PingDirectoryDeserializer {

	private static final String RESOURCES = "Resources";

	private final ObjectMapper mapper;

	public PingDirectoryDeserializer() {
		mapper = new ObjectMapper();
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	/**
	 * @param json the JSON of one user
	 * @return the user
	 * @throws IOException if the JSON cannot be read as a user
	 */
	public UserProfile deserializeUser(String json) throws IOException {
		return mapper.readValue(json, UserProfile.class);
	}

	/**
	 * @param json the JSON of a list response
	 * @return the users of the list, empty when it has none
	 * @throws IOException if the JSON cannot be read as a list of users
	 */
	public List<UserProfile> deserializeUsers(String json) throws IOException {
		JsonNode resources = mapper.readTree(json).path(RESOURCES);
		List<UserProfile> users = new ArrayList<UserProfile>();
		for (JsonNode resource : resources) {
			users.add(mapper.treeToValue(resource, UserProfile.class));
		}
		return users;
	}

}
