/*
 * Adapts a directory provisioning worker to the SaaS plugin SDK. Each user and connection-check
 * call builds a ConnectionFields map from the configured parameters and checks its enable flags.
 * It then delegates to a PluginWorker, turning ServiceException and ResourceException into
 * SaasPluginException with the same message and retryable flag. Descriptive calls (id,
 * description, descriptors, default mappings) are answered by a MetadataService. The default
 * constructor builds the worker and metadata service from what a PingDirectoryWorker reports; the
 * second constructor takes them ready-made. The logger is static, so the most recently constructed
 * instance sets it for all.
 */
package com.teltatec.provisioner.saas.pingdirectory;

import com.teltatec.integrations.provisioner.pingdirectory.ConnectionFieldKey;
import com.teltatec.integrations.provisioner.pingdirectory.PingDirectoryWorker;
import com.teltatec.integrations.provisioner.pingdirectory.ResourceFieldKey;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.metadata.AttributeMetadata;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionProfile;
import com.teltatec.io.cpl.pingdirectory.metadata.ProvisionerInformation;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.GetAttributesRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetConnectionProfilesRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetInfoRequest;
import com.teltatec.prov.saas.pingdirectory.PluginWorker;
import com.teltatec.prov.saas.pingdirectory.metadata.MetadataService;
import com.teltatec.prov.saas.pingdirectory.metadata.MetadataServiceFactory;
import com.teltatec.prov.saas.pingdirectory.request.DefaultUserRequestBuilderFactory;
import com.teltatec.prov.saas.pingdirectory.request.RequestBuilderFactory;
import com.teltatec.provisioner.sdk.AbstractSaasPlugin;
import com.teltatec.provisioner.sdk.SaasPluginException;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;
import com.teltatec.provisioner.sdk.SaasUserData;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

public class ProvisionerSDKPlugin extends AbstractSaasPlugin {

    private static final long serialVersionUID = -2088797560933737361L;
    /**
     * Returned by getDefaultMaxThreads, so the SDK's default is a single provisioning thread.
     */
    private static final int MAX_THREADS = 1;

    private PluginWorker worker;

    private PingDirectoryWorker cplWorker;

    private MetadataService metadataService;

    /**
     * Shared by all instances and read through getLogger by every logging call; both constructors
     * set it first so later calls never log through null.
     */
    private static Logger logger;

    /**
     * Order matters: info, profile and attribute metadata must exist before the metadata factory,
     * which in turn feeds both the request builder factory and metadataService.
     */
    public ProvisionerSDKPlugin() {
        setLogger(Logger.getLogger(getClass()));

        // make metadataService

        cplWorker = new PingDirectoryWorker();

        ProvisionerInformation info = cplWorker.getInfo(new GetInfoRequest()).getInformation();
        // get(0) takes only the first profile; an empty list makes construction fail with
        // IndexOutOfBoundsException.
        ConnectionProfile profile =
                cplWorker.getConnectionProfiles(new GetConnectionProfilesRequest()).getConnectionProfiles().get(0);

        AttributeMetadata attributeMetadata =
                cplWorker.getAttributes(new GetAttributesRequest()).getAttributeMetadata();

        MetadataServiceFactory metadataServiceFactory =
                new PingDirectoryMetadataServiceFactory(info, profile, attributeMetadata);

        RequestBuilderFactory requestBuilderFactory =
                        new DefaultUserRequestBuilderFactory(metadataServiceFactory);

        worker = new PingDirectoryPluginWorker(cplWorker, requestBuilderFactory);

        // Made from the same factory handed to the request builders, so the descriptors shown to
        // the SDK and the built requests share one set of info, profile and attribute metadata.
        metadataService = metadataServiceFactory.make();
    }

    /**
     * Takes the worker and metadata service directly; cplWorker is left unset, as only the default
     * constructor reads it.
     */
    public ProvisionerSDKPlugin(Logger log, PluginWorker worker, MetadataService uiService) {
        setLogger(log);
        this.worker = worker;
        this.metadataService = uiService;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static void setLogger(Logger logger) {
        ProvisionerSDKPlugin.logger = logger;
    }

    @Override
    public String getSaasUserIdFieldName() {
        // The primary id key's label names the field holding the target's user id.
        return ResourceFieldKey.getPrimaryId().getLabel();
    }

    @Override
    public String getSaasUsernameFieldCode() {
        // The secondary id key's label is also the attribute key getUser fills with the username
        // and the key every warning message reads for user details.
        return ResourceFieldKey.getSecondaryId().getLabel();
    }

    @Override
    public SaasUserData getUser(String saasUserGuid, String saasUsername) throws SaasPluginException {
        getLogger().debug("+ getUser()");

        ConnectionFields connectionFields = makeConnectionFields();

        // A missing guid becomes an empty string so SaasUserData can still be built; the lookup
        // then has the username attribute added next to work with.
        if (saasUserGuid == null) {
            saasUserGuid = "";
        }

        SaasUserData saasUserData = new SaasUserData(saasUserGuid);

        getLogger().info(String.format("Using %s: [%s] for getUser()", getSaasUsernameFieldCode(), saasUsername));
        saasUserData.addAttribute(getSaasUsernameFieldCode(), saasUsername);

        try {
            // The worker's result replaces the request object; null means not found and is
            // returned to the SDK unchanged.
            saasUserData = worker.executeGetUser(saasUserData, connectionFields);
        } catch (ServiceException e) {
            // Both catch blocks map the same way, keeping isRetryable so the SDK can decide
            // whether to try again.
            throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
        } catch (ResourceException e) {
            throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
        }

        if (saasUserData == null) {
            getLogger().info("User [" + saasUsername + "] was not found in target");
        } else {
            getLogger().info("User [" + saasUsername + "] was found in target");
        }

        getLogger().debug("- getUser()");

        return saasUserData;
    }

    @Override
    public String createUser(SaasUserData userData) throws SaasPluginException {
        getLogger().debug("+ createUser()");
        String userGuid = null;
        ConnectionFields connectionFields = makeConnectionFields();

        // A flag blocks only when its key is present and its value is not "true", ignoring case;
        // with no key the action proceeds. Example: CREATE_NEW_USERS = "False" logs a warning and
        // returns null, while an absent key goes on to the next check.
        if ((connectionFields.containsKey(ConnectionFieldKey.CREATE_NEW_USERS.getKey())) && (!connectionFields.get(ConnectionFieldKey.CREATE_NEW_USERS.getKey()).equalsIgnoreCase("true"))) {
            getLogger().warn("Unable to create user as the Create Users flag is set to false. User details: " + userData.getAttributeFirstValue(ResourceFieldKey.getSecondaryId().getLabel()));
        } else if ((connectionFields.containsKey(PingDirectoryConnectionFieldKey.PROVISION_DISABLED_USERS.getKey()))
            && (!connectionFields.get(PingDirectoryConnectionFieldKey.PROVISION_DISABLED_USERS.getKey()).equalsIgnoreCase("true"))
            && (!userData.isAccountEnabled())) {
            // Reached only when the user is disabled and PROVISION_DISABLED_USERS is present and
            // not "true"; as with the create flag, skipping returns null rather than throwing.
            getLogger().warn("Unable to create user as user is disabled and the Provision Disabled Users flag is set to false. User details: " + userData.getAttributeFirstValue(ResourceFieldKey.getSecondaryId().getLabel()));
        } else {
            try {
                userGuid =  worker.executeCreateUser(userData, connectionFields);
                getLogger().info("User was successfully created in target");
            } catch (ServiceException e) {
                throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
            } catch (ResourceException e) {
                throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
            }
        }
        getLogger().debug("- createUser()");

        // Null when either flag skipped creation; otherwise the guid the worker assigned.
        return userGuid;
    }

    @Override
    public String updateUser(SaasUserData oldUserData, SaasUserData newUserData) throws SaasPluginException {
        // Get the guid from oldUserData
        String id = oldUserData.getSaasUserGuid();

        ConnectionFields connectionFields = makeConnectionFields();

        // The new data gets the old record's guid so the worker can address the existing user; the
        // copy keeps the enabled flag, attributes and internal guid.
        newUserData = cloneSaasUserDataWithSaasUserGuid(oldUserData.getSaasUserGuid(), newUserData);

        // A disabled user is removed rather than updated: REMOVE_ACTION equal to "Delete" (any
        // case) deletes, while any other value or no key disables. Example: REMOVE_ACTION =
        // "delete" goes to deleteUser.
        if (!(newUserData.isAccountEnabled())) {
            if ((connectionFields.containsKey(ConnectionFieldKey.REMOVE_ACTION.getKey())) && (connectionFields.get(ConnectionFieldKey.REMOVE_ACTION.getKey()).equalsIgnoreCase("Delete"))) {
                // Both remove branches return the old guid held in id; the guid disableUser
                // returns is not used.
                deleteUser(newUserData);
            } else {
                disableUser(newUserData);
            }
        } else {
            // Here id becomes the worker's result, or null when the update flag blocks the update.
            id = executeUpdateUser(newUserData);
        }

        return id;
    }

    @Override
    public void initSaasConnection(List<Field> fields) throws SaasPluginException {
        // Nothing to do since this plugin does not maintain its own persistent connection pool
    }

    @Override
    public void checkSaasConnection() throws SaasPluginException {
        getLogger().debug("+ checkSaasConnection()");
        try {
            // Rebuilds the fields from the current parameters, so a check reflects the latest
            // configuration rather than anything from initSaasConnection.
            worker.executeCheckConnection(makeConnectionFields());
        } catch (ServiceException e) {
            throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
        }
        getLogger().debug("- checkSaasConnection()");
    }

    @Override
    public void closeSaasConnection() throws SaasPluginException {
        // Nothing to do since this plugin does not maintain its own persistent connection pool.
    }

    @Override
    public List<FieldDescriptor> getConnectionParameterDescriptors() {
        // Every descriptive getter below reads the MetadataService fixed at construction.
        return metadataService.getConnectionDescriptors();
    }

    @Override
    public String getId() {
        return metadataService.getName();
    }

    @Override
    public String getDescription() {
        return metadataService.getDescription();
    }

    @Override
    public List<SaasPluginFieldInfo> getFieldInfo() throws SaasPluginException {
        return metadataService.getAttributeDescriptors();
    }

    @Override
    public Properties loadDefaultMappings() throws IOException {
        return metadataService.getDefaultMappings();
    }

    @Override
    public int getDefaultMaxThreads() {
        // Maximum thread count the SDK uses by default.
        return MAX_THREADS;
    }

    /**
     * Creates another SaasUserData based on the passed saas guid and SaasUserData
     *
     * @param saasGuid - the saas guid
     * @param saasUserData - the saas data that the saas guid will be set into
     * @return a new SaasUserData with the guid set
     */
    private SaasUserData cloneSaasUserDataWithSaasUserGuid(String saasGuid, SaasUserData saasUserData) {
        // Only the guid, enabled flag, attribute map and internal guid are carried into the new
        // object.
        SaasUserData clone = new SaasUserData(saasGuid);
        clone.setAccountEnabled(saasUserData.isAccountEnabled());
        clone.setAttributeMap(saasUserData.getAttributeMap());
        clone.setInternalGuid(saasUserData.getInternalGuid());
      return clone;
    }

    private String executeUpdateUser(SaasUserData userData) throws SaasPluginException {
        getLogger().debug("+ executeUpdateUser()");

        ConnectionFields connectionFields = makeConnectionFields();
        String saasGuid = null;

        // Same rule as the create flag: only a present value other than "true" skips the update,
        // leaving saasGuid null.
        if(connectionFields.containsKey(ConnectionFieldKey.UPDATE_NEW_USERS.getKey()) && !connectionFields.get(ConnectionFieldKey.UPDATE_NEW_USERS.getKey()).equalsIgnoreCase("true")) {
            getLogger().warn("Unable to update user as the Update Users flag is set to false. User details: " + userData.getAttributeFirstValue(ResourceFieldKey.getSecondaryId().getLabel()));
        } else {
            try {
                saasGuid = worker.executeUpdateUser(userData, connectionFields);
                getLogger().info("User was successfully updated in target");
            } catch (ServiceException e) {
                throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
            } catch (ResourceException e) {
                throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
            }
        }

        getLogger().debug("- executeUpdateUser()");

        return saasGuid;
    }

    private String disableUser(SaasUserData userData) throws SaasPluginException {
        getLogger().debug("+ disableUser()");

        ConnectionFields connectionFields = makeConnectionFields();
        String saasGuid = null;

        // Set disabled flag.
        userData.setAccountEnabled(false);

        // Disabling is gated by DISABLE_NEW_USERS under the same present-and-not-"true" rule.
        if (connectionFields.containsKey(ConnectionFieldKey.DISABLE_NEW_USERS.getKey()) && !connectionFields.get(ConnectionFieldKey.DISABLE_NEW_USERS.getKey()).equalsIgnoreCase("true")) {
            getLogger().warn("Unable to disable user as the Disable flag is set to false. User details: " + userData.getAttributeFirstValue(ResourceFieldKey.getSecondaryId().getLabel()));
        } else {
            try {
                // A disable is sent as an ordinary update whose data carries accountEnabled false,
                // set just above.
                saasGuid = worker.executeUpdateUser(userData, connectionFields);
                getLogger().info("User was successfully disabled in target");
            } catch (ServiceException e) {
                throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
            } catch (ResourceException e) {
                throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
            }
        }
        getLogger().debug("- disableUser()");

        return saasGuid;
    }

    private void deleteUser(SaasUserData userData) throws SaasPluginException {
        getLogger().debug("+ deleteUser()");

        ConnectionFields connectionFields = makeConnectionFields();

        // Set disabled flag.
        userData.setAccountEnabled(false);

        // Deletion is gated by the same DISABLE_NEW_USERS flag, so turning that flag off blocks
        // deletes as well as disables.
        if (connectionFields.containsKey(ConnectionFieldKey.DISABLE_NEW_USERS.getKey()) && !connectionFields.get(ConnectionFieldKey.DISABLE_NEW_USERS.getKey()).equalsIgnoreCase("true")) {
            getLogger().warn("Unable to delete user as the Disable flag is set to false. User details: " + userData.getAttributeFirstValue(ResourceFieldKey.getSecondaryId().getLabel()));
        } else {
            try {
                // The account is already marked disabled on the data passed to the worker, which
                // also returns nothing here.
                worker.executeDeleteUser(userData, connectionFields);
                getLogger().info("User was successfully deleted in target");
            } catch (ServiceException e) {
                throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
            } catch (ResourceException e) {
                throw new SaasPluginException(e.getFormattedMessage(), e.isRetryable());
            }
        }
        getLogger().debug("- deleteUser()");
    }

    /**
     * Copies every configured parameter's name and value on each call, with no caching, so
     * updateUser and its helpers each build their own copy.
     */
    private ConnectionFields makeConnectionFields() {
        ConnectionFields connectionFields = new ConnectionFields();

        for (Field field : _parameters.getFields()) {
            connectionFields.put(field.getName(), field.getValue());
        }

        return connectionFields;
    }
}
