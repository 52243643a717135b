/*
 * Builds the connection settings metadata: one ConnectionProfile for basic authentication, wrapped
 * in a ConnectionProfiles collection. build calls buildBasicAuthProfile, which starts from the
 * five shared attributes made by buildBasicProfile. It then sets the profile's name, description
 * and URLs from SCIMConnectionProfile.BASIC_AUTHENTICATION and inserts username and password
 * attributes into the middle of the list. Every attribute copies its key, description, display
 * label and required and sensitive flags from one ConnectionFieldKey constant, so field wording
 * and rules are changed there rather than here. The class holds no fields, so each build call
 * creates fresh objects.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory;

import com.teltatec.integrations.provisioner.metadata.pingdirectory.SCIMConnectionProfile;
import com.teltatec.integrations.provisioner.pingdirectory.ConnectionFieldKey;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionAttribute;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionAttributes;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionProfile;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionProfiles;

public class PingDirectoryConnectionProfileBuilder implements ConnectionProfilesBuilder {
    @Override
    public ConnectionProfiles build() {
        ConnectionProfile basicProfile = buildBasicAuthProfile();
        ConnectionProfiles profiles = new ConnectionProfiles();
        profiles.add(basicProfile);
        return profiles;
    }

    /**
     * Extends the shared base profile with credentials; the name, description, documentation URL
     * and spec URL all come from the same enum constant.
     */
    private ConnectionProfile buildBasicAuthProfile() {

        ConnectionProfile basicAuth = buildBasicProfile();
        basicAuth.setName(SCIMConnectionProfile.BASIC_AUTHENTICATION.getName());
        basicAuth.setDescription(SCIMConnectionProfile.BASIC_AUTHENTICATION.getDesc());
        basicAuth.setDocumentationUrl(SCIMConnectionProfile.BASIC_AUTHENTICATION.getDocUrl());
        basicAuth.setSpecUrl(SCIMConnectionProfile.BASIC_AUTHENTICATION.getSpecUrl());

        // The username and password fields take their required and sensitive flags from
        // ConnectionFieldKey; no boolean type or value list is set on them.
        ConnectionAttribute authUsername = new ConnectionAttribute();
        authUsername.setKey(ConnectionFieldKey.BASIC_AUTH_USER.getKey());
        authUsername.setDescription(ConnectionFieldKey.BASIC_AUTH_USER.getDesc());
        authUsername.setDisplayLabel(ConnectionFieldKey.BASIC_AUTH_USER.getDisplay());
        authUsername.setRequired(ConnectionFieldKey.BASIC_AUTH_USER.isRequired());
        authUsername.setSensitive(ConnectionFieldKey.BASIC_AUTH_USER.isSensitive());

        ConnectionAttribute authPassword = new ConnectionAttribute();
        authPassword.setKey(ConnectionFieldKey.BASIC_AUTH_PASSWORD.getKey());
        authPassword.setDescription(ConnectionFieldKey.BASIC_AUTH_PASSWORD.getDesc());
        authPassword.setDisplayLabel(ConnectionFieldKey.BASIC_AUTH_PASSWORD.getDisplay());
        authPassword.setRequired(ConnectionFieldKey.BASIC_AUTH_PASSWORD.isRequired());
        authPassword.setSensitive(ConnectionFieldKey.BASIC_AUTH_PASSWORD.isSensitive());

        // The insert indices assume the base list built below: five entries in the order create,
        // update, disable, remove action, base URL.
        ConnectionAttributes connectionAttributes = basicAuth.getConnectionAttributes();
        // With list-style insertion, username at index 2 and then password at index 3 give create,
        // update, username, password, disable, remove action, base URL. The credentials sit right
        // after the two create/update flags, and changing the base order shifts where they land.
        connectionAttributes.add(2, authUsername);
        connectionAttributes.add(3, authPassword);


        return basicAuth;
    }

    /**
     * Creates the attributes shared by the profile, in a fixed order that the insert indices in
     * buildBasicAuthProfile depend on.
     */
    private ConnectionProfile buildBasicProfile() {
        ConnectionProfile basicProfile = new ConnectionProfile();

        ConnectionAttributes connectionAttributes = new ConnectionAttributes();
        ConnectionAttribute createNewUsers = new ConnectionAttribute();
        createNewUsers.setKey(ConnectionFieldKey.CREATE_NEW_USERS.getKey());
        createNewUsers.setDescription(ConnectionFieldKey.CREATE_NEW_USERS.getDesc());
        createNewUsers.setDisplayLabel(ConnectionFieldKey.CREATE_NEW_USERS.getDisplay());
        createNewUsers.setRequired(ConnectionFieldKey.CREATE_NEW_USERS.isRequired());
        createNewUsers.setSensitive(ConnectionFieldKey.CREATE_NEW_USERS.isSensitive());
        // Marks the field as a boolean toggle; the same flag is set for the update and disable
        // attributes, but not for the remove action or base URL.
        createNewUsers.setTypeBoolean(true);
        connectionAttributes.add(createNewUsers);

        ConnectionAttribute updateNewUsers = new ConnectionAttribute();
        updateNewUsers.setKey(ConnectionFieldKey.UPDATE_NEW_USERS.getKey());
        updateNewUsers.setDescription(ConnectionFieldKey.UPDATE_NEW_USERS.getDesc());
        updateNewUsers.setDisplayLabel(ConnectionFieldKey.UPDATE_NEW_USERS.getDisplay());
        updateNewUsers.setRequired(ConnectionFieldKey.UPDATE_NEW_USERS.isRequired());
        updateNewUsers.setSensitive(ConnectionFieldKey.UPDATE_NEW_USERS.isSensitive());
        updateNewUsers.setTypeBoolean(true);
        connectionAttributes.add(updateNewUsers);

        ConnectionAttribute disableNewUsers = new ConnectionAttribute();
        disableNewUsers.setKey(ConnectionFieldKey.DISABLE_NEW_USERS.getKey());
        disableNewUsers.setDescription(ConnectionFieldKey.DISABLE_NEW_USERS.getDesc());
        disableNewUsers.setDisplayLabel(ConnectionFieldKey.DISABLE_NEW_USERS.getDisplay());
        disableNewUsers.setRequired(ConnectionFieldKey.DISABLE_NEW_USERS.isRequired());
        disableNewUsers.setSensitive(ConnectionFieldKey.DISABLE_NEW_USERS.isSensitive());
        disableNewUsers.setTypeBoolean(true);
        connectionAttributes.add(disableNewUsers);

        ConnectionAttribute suspendUser = new ConnectionAttribute();
        suspendUser.setKey(ConnectionFieldKey.REMOVE_ACTION.getKey());
        suspendUser.setDescription(ConnectionFieldKey.REMOVE_ACTION.getDesc());
        suspendUser.setDisplayLabel(ConnectionFieldKey.REMOVE_ACTION.getDisplay());
        suspendUser.setRequired(ConnectionFieldKey.REMOVE_ACTION.isRequired());
        suspendUser.setSensitive(ConnectionFieldKey.REMOVE_ACTION.isSensitive());
        // Limits the remove action to two choices, Disable or Delete.
        suspendUser.setPossibleValues(new String[]{"Disable", "Delete"});
        connectionAttributes.add(suspendUser);

        // The base URL attribute gets no boolean flag or value list, so it keeps whatever defaults
        // ConnectionAttribute has.
        ConnectionAttribute directoryBaseUrl = new ConnectionAttribute();
        directoryBaseUrl.setKey(ConnectionFieldKey.DIRECTORY_BASE_URL.getKey());
        directoryBaseUrl.setDescription(ConnectionFieldKey.DIRECTORY_BASE_URL.getDesc());
        directoryBaseUrl.setDisplayLabel(ConnectionFieldKey.DIRECTORY_BASE_URL.getDisplay());
        directoryBaseUrl.setRequired(ConnectionFieldKey.DIRECTORY_BASE_URL.isRequired());
        directoryBaseUrl.setSensitive(ConnectionFieldKey.DIRECTORY_BASE_URL.isSensitive());

        connectionAttributes.add(directoryBaseUrl);

        basicProfile.setConnectionAttributes(connectionAttributes);

        return basicProfile;
    }
}
