/*
 * Builds Apache HttpClient request objects for creating, reading, listing, updating and deleting
 * users on a SCIM-style directory REST API. Each public method resolves a URL by trimming the base
 * URL from the connection fields and appending a PingDirectoryEndpoint template with its slots
 * filled. It then adds Basic authorization and JSON Accept headers. For create and update, the
 * user attributes are wrapped in a UserProfile, serialized through the injected Serializer, and
 * have their manager object rewritten before becoming the request body. The serializer is the only
 * instance state, and nothing is changed between calls.
 */
package com.teltatec.saas.wrapper.pingdirectory.request_builder;

import com.teltatec.integrations.provisioner.pingdirectory.ApplicationMessage;
import com.teltatec.integrations.provisioner.pingdirectory.ConnectionFieldKey;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotModifiedException;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.saas.definition.pingdirectory.UserRequestBuilder;
import com.teltatec.saas.wrapper.pingdirectory.PageFieldsKey;
import com.teltatec.saas.wrapper.pingdirectory.UserProfile;
import com.teltatec.saas.wrapper.pingdirectory.http_service.serialization.Serializer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;
import org.shaded.pingdirectory.apache.Header;
import org.shaded.pingdirectory.apache.HttpEntity;
import org.shaded.pingdirectory.apache.client.methods.HttpDelete;
import org.shaded.pingdirectory.apache.client.methods.HttpGet;
import org.shaded.pingdirectory.apache.client.methods.HttpPost;
import org.shaded.pingdirectory.apache.client.methods.HttpPut;
import org.shaded.pingdirectory.apache.client.methods.HttpUriRequest;
import org.shaded.pingdirectory.apache.entity.ContentType;
import org.shaded.pingdirectory.apache.entity.StringEntity;
import org.shaded.pingdirectory.apache.message.BasicHeader;

public class PingDirectoryUserRequestBuilder implements UserRequestBuilder {

	/**
	 * Filled with an error code and then the user's toString; "%1s" and "%2s" are width-one string
	 * specifiers, so both values still print in full.
	 */
	private static final String ERR_SERIALIZATION_USER = 
			"%1s There was a problem serializing the user: %2s";
	
	private static final String ACCEPT_KEY = "Accept";
	private static final String ACCEPT_VALUE = "application/json";
	
	private static final String AUTHORIZATION_HEADER_KEY = "Authorization";
	private static final String AUTHORIZATION_HEADER_PREFIX = "Basic ";
	private static final String AUTHORIZATION_HEADER_FORMAT = "%s:%s";
	
	private static final String SLASH = "/";
	
	/**
	 * Fallbacks that buildGetAllUsers uses when the page fields lack a value; they go into the URL
	 * as text.
	 */
	private static final String PAGE_SIZE = "1000";
	private static final String INITIAL_START_INDEX = "1";
	
	/**
	 * For serializing to a consumable format for the SCIM API
	 */
	private final Serializer serializer;
	
	public PingDirectoryUserRequestBuilder(Serializer serializer) {
		this.serializer = serializer;
	}
	
	@Override
	public HttpUriRequest buildCreateUserRequest(final ConnectionFields connectionFields, 
												 final ResourceAttributes resourceAttributes) 
												 throws ResourceException {
		
		// CREATE_USER has no %s slot, and a null id skips formatting, so the path stays "/user".
		final String createUserUrl = getUrl(PingDirectoryEndpoint.CREATE_USER, null, connectionFields);
		
		final UserProfile pingdirectoryUser = new UserProfile(resourceAttributes);
		String serializedUser = serialize(pingdirectoryUser);
		
		// The manager rewrite works on the JSON text after Jackson has produced it, so it sees
		// exactly the body that will be sent.
		serializedUser = modifyJsonKeysForScim11(connectionFields, serializedUser);
		
		HttpPost httpRequest = new HttpPost(createUserUrl);
		buildHeaders(connectionFields, httpRequest);
		
		// The body carries the JSON content type itself; buildHeaders adds only Authorization and
		// Accept.
		final HttpEntity entity = new StringEntity(serializedUser, ContentType.APPLICATION_JSON);
		
		httpRequest.setEntity(entity);
		
		return httpRequest;
	}

	@Override
	public HttpUriRequest buildGetUserRequest(final ConnectionFields connectionFields, 
											  final ResourceUniqueId id) 
											  throws ResourceException {
		
		String userId = id.getId();
		// A null id becomes empty, giving a path ending in "/user/" instead of the "/user/null"
		// that String.format would produce for a null argument.
		if (userId == null) {
			userId = "";
		}
		
		final String getUserUrl = getUrl(PingDirectoryEndpoint.GET_USER, userId, connectionFields);
		
		HttpUriRequest httpRequest = new HttpGet(getUserUrl);
		buildHeaders(connectionFields, httpRequest);
		
		return httpRequest;
	}

	@Override
	public HttpUriRequest buildGetUserRequest(final ConnectionFields connectionFields, 
											  final String username) 
											  throws ResourceException {
		// The username is placed inside the filter, e.g. jdoe gives userName eq "jdoe", and
		// getUserByFilter then URL-encodes that whole expression.
		return this.getUserByFilter(connectionFields, username, "userName eq \"%s\"");
	}

	@Override
	public HttpUriRequest buildGetAllUsers(final ConnectionFields connectionFields, 
										   final PageFields pageFields) {
		
		final String startIndex;		
		// A missing or empty start index falls back to 1, and a missing or empty count to 1000.
		// With no page fields the path is "/user?startIndex=1&count=1000"; with startIndex "1001"
		// and no count it is "/user?startIndex=1001&count=1000".
		if (pageFields.get(PageFieldsKey.START_INDEX.getKey()) != null && 
				!pageFields.get(PageFieldsKey.START_INDEX.getKey()).isEmpty()) {
			startIndex = pageFields.get(PageFieldsKey.START_INDEX.getKey());
		} else {
			startIndex = INITIAL_START_INDEX;
		}
		
		final String itemsPerPage;
		if (pageFields.get(PageFieldsKey.ITEMS_PER_PAGE.getKey()) != null && 
				!pageFields.get(PageFieldsKey.ITEMS_PER_PAGE.getKey()).isEmpty()) {
			itemsPerPage = pageFields.get(PageFieldsKey.ITEMS_PER_PAGE.getKey());
		} else {
			itemsPerPage = PAGE_SIZE;
		}
		
		// The four-argument getUrl is used because it fills both slots of the GET_ALL_USERS
		// template.
		final String getUsersUrl = getUrl(PingDirectoryEndpoint.GET_ALL_USERS, startIndex, itemsPerPage, connectionFields);
		
		HttpUriRequest httpRequest = new HttpGet(getUsersUrl);
		buildHeaders(connectionFields, httpRequest);
		
		return httpRequest;
	}

	@Override
	public HttpUriRequest buildUpdateUserRequest(final ConnectionFields connectionFields, 
												 final User user) throws ResourceException {
		
		// The id is passed through unchanged; getUrl formats the template only when the id is not
		// null.
		final String updateUserUrl = getUrl(PingDirectoryEndpoint.UPDATE_USER, 
															 user.getResourceUniqueId().getId(), 
															 connectionFields);
		
		// The body goes through the same steps as creation: UserProfile, JSON, then the manager
		// rewrite. Only the PUT method and the id in the URL differ.
		final UserProfile pingdirectoryUser = new UserProfile(user.getResourceAttributes());
		String serializedUser = serialize(pingdirectoryUser);
		
		serializedUser = modifyJsonKeysForScim11(connectionFields, serializedUser);
		
		HttpPut httpRequest = new HttpPut(updateUserUrl);
		buildHeaders(connectionFields, httpRequest);
		
		final HttpEntity entity = new StringEntity(serializedUser, ContentType.APPLICATION_JSON);
		httpRequest.setEntity(entity);
		
		return httpRequest;
	}

	@Override
	public HttpUriRequest buildDeleteUserRequest(final ConnectionFields connectionFields, 
												 final ResourceUniqueId id) 
												 throws ResourceException {
		
		final String deleteUserUrl = getUrl(PingDirectoryEndpoint.DELETE_USER,
															 id.getId(), 
															 connectionFields);
		
		HttpUriRequest httpRequest = new HttpDelete(deleteUserUrl);
		buildHeaders(connectionFields, httpRequest);
		
		return httpRequest;
	}
	
	private HttpUriRequest getUserByFilter(final ConnectionFields connectionFields, 
										   String username, 
										   String filter) 
										   throws ResourceException {
		
		// A null or empty username is rejected with ResourceNotModifiedException carrying the
		// bad-request code before any URL is built.
		if (username != null && !username.isEmpty()) {
			
			String getUserUrl = null;
			
			if (filter != null) {
				try {
					// The whole filter expression is encoded with URLEncoder in UTF-8, so spaces
					// become "+" and quotes become "%22": userName eq "jdoe" becomes
					// userName+eq+%22jdoe%22.
					username = URLEncoder.encode(String.format(filter, username), "UTF-8");
					getUserUrl = getUrl(PingDirectoryEndpoint.GET_USER_BY_FILTER, username, connectionFields);
				} catch (UnsupportedEncodingException e) {
					throw new ResourceNotModifiedException(null, 
							String.format("%1s Error creating URL: %2s", ApplicationMessage.ERR_BAD_REQUEST.getCode(), e.getMessage()));
				}
			}  else {
				getUserUrl = getUrl(PingDirectoryEndpoint.GET_ALL_USERS, null, connectionFields);
			}
			
			HttpUriRequest httpRequest = new HttpGet(getUserUrl);
			buildHeaders(connectionFields, httpRequest);
			
			return httpRequest;
		} else {
			throw new ResourceNotModifiedException(null, 
					String.format("%1s Error creating URL: No valid email.", ApplicationMessage.ERR_BAD_REQUEST.getCode()));
		}
	}
	
	/**
	 * Every request built in this class gets these two headers; addHeader appends, so calling this
	 * twice on one request would repeat them.
	 */
	private void buildHeaders(final ConnectionFields connectionFields, 
							  HttpUriRequest httpRequest) {
		Header authorizationHeader = buildAuthorizationHeader(connectionFields);
		Header acceptHeader = buildAcceptHeader();
		httpRequest.addHeader(authorizationHeader);
		httpRequest.addHeader(acceptHeader);
	}
	
	private Header buildAuthorizationHeader(final ConnectionFields connectionFields) {
		// Missing credentials are not checked here; String.format would write them as the text
		// "null".
		final String username = connectionFields.get(ConnectionFieldKey.BASIC_AUTH_USER.getKey());
		final String password = connectionFields.get(ConnectionFieldKey.BASIC_AUTH_PASSWORD.getKey());
		
		String authorizationHeaderValue = String.format(AUTHORIZATION_HEADER_FORMAT, username, password);
		// getBytes uses the platform default charset. The result is Base64-encoded and prefixed
		// with "Basic ", e.g. user and pass give "Basic dXNlcjpwYXNz".
		byte[] authorizationHeaderByteValue = authorizationHeaderValue.getBytes();
		
		Base64 encoder = new Base64();
		authorizationHeaderByteValue = encoder.encode(authorizationHeaderByteValue);
		
		authorizationHeaderValue = AUTHORIZATION_HEADER_PREFIX + new String(authorizationHeaderByteValue);
		
		return new BasicHeader(AUTHORIZATION_HEADER_KEY, authorizationHeaderValue);
	}
	
	private Header buildAcceptHeader() {
		return new BasicHeader(ACCEPT_KEY, ACCEPT_VALUE);
	}
	
	private String serialize(final UserProfile user) throws ResourceException {
		// Any exception from the serializer, checked or unchecked, becomes
		// ResourceNotModifiedException with the unknown-state code and the user's toString in the
		// message.
		String objStr = "";
		try {
			objStr = serializer.serialize(user);
		} catch (Exception e) {
			throw new ResourceNotModifiedException(null, 
					String.format(ERR_SERIALIZATION_USER, 
								  ApplicationMessage.ERR_UNKNOWN_STATE.getCode(), 
								  user.toString()));
		}
		return objStr;
	}
	
	private String getUrl(PingDirectoryEndpoint type,
						  String resourceId, 
						  final ConnectionFields connectionFields) {
		
		String baseUrl = getBaseUrl(connectionFields);
		String endpoint = type.getEndpoint();
		// Formatting happens only for a non-null id, so templates without a slot are used as they
		// are; GET_USER with "42" gives the base URL plus "/user/42".
		if (resourceId != null) {
			endpoint = String.format(endpoint, resourceId);
		}
		return baseUrl.concat(endpoint);
	}
	
	private String getUrl(PingDirectoryEndpoint type, 
						  String startIndex, 
						  String count, 
						  final ConnectionFields connectionFields) {
		String baseUrl = getBaseUrl(connectionFields);
		String endpoint = type.getEndpoint();
		// Nulls become empty strings, so the query reads "startIndex=&count=" instead of
		// containing "null".
		if (startIndex == null) {
			startIndex = "";
		}
		
		if (count == null) {
			count = "";
		}
		
		endpoint = String.format(endpoint, startIndex, count);
		return baseUrl.concat(endpoint);
	}
	

	/**
	 * Removes differences between SCIM 1.1 and SCIM 2.0 on the manager object.
	 */
	private String modifyJsonKeysForScim11(
			final ConnectionFields connectionFields, final String serializedUser) {
		// Matches compact JSON such as {"manager":{"value":"m1"}}, which becomes
		// {"manager":{"managerId":"m1"}}. Only the first match is replaced, and quoteReplacement
		// keeps any $ or \ in the captured id from being read as a group reference. Text with
		// another layout, such as added whitespace, is returned unchanged.
		final String scim20ManagerId = "\"manager\":\\{\"value\":\"(.*)\"\\}";
		final Pattern pattern = Pattern.compile(scim20ManagerId);
		final Matcher matcher = pattern.matcher(serializedUser);
		if (matcher.find()) {

			return matcher
					.replaceFirst(Matcher.quoteReplacement("\"manager\":{\"managerId\":\"" + matcher.group(1) + "\"}"));
		} else {
			return serializedUser;
		}
	}
	
	private String getBaseUrl(final ConnectionFields connectionFields) {
		String baseUrl = connectionFields.get(ConnectionFieldKey.DIRECTORY_BASE_URL.getKey());
		// One trailing slash is dropped because every endpoint template starts with "/"; a base of
		// .../scim/ becomes .../scim, so joining it with "/user" gives no double slash.
		if (baseUrl.substring(baseUrl.length() - 1).equals(SLASH)) {
			baseUrl = baseUrl.substring(0,baseUrl.length() - 1);
		}
		return baseUrl;
	}
}
