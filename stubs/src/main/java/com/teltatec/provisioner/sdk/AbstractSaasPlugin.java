// Stand-in for PingFederate's SDK class AbstractSaasPlugin (PingFederate, the host, supplies the real one at run time).
package com.teltatec.provisioner.sdk;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Properties;

import org.sourceid.saml20.adapter.conf.Configuration;
import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * Base class of a SaaS provisioning plug-in: the host configures it with the connection
 * fields, then calls the user operations.
 */
public abstract class AbstractSaasPlugin implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Configuration _parameters;

    public void configure(Configuration configuration) {
        _parameters = configuration;
    }

    public abstract String getSaasUserIdFieldName();

    public abstract String getSaasUsernameFieldCode();

    public abstract SaasUserData getUser(String saasUserGuid, String saasUsername) throws SaasPluginException;

    public abstract String createUser(SaasUserData userData) throws SaasPluginException;

    public abstract String updateUser(SaasUserData oldUserData, SaasUserData newUserData) throws SaasPluginException;

    public abstract void initSaasConnection(List<Field> fields) throws SaasPluginException;

    public abstract void checkSaasConnection() throws SaasPluginException;

    public abstract void closeSaasConnection() throws SaasPluginException;

    public abstract List<FieldDescriptor> getConnectionParameterDescriptors();

    public abstract String getId();

    public abstract String getDescription();

    public abstract List<SaasPluginFieldInfo> getFieldInfo() throws SaasPluginException;

    public abstract Properties loadDefaultMappings() throws IOException;

    public abstract int getDefaultMaxThreads();
}
