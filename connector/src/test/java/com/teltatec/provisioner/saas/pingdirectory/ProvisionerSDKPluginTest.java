/*
 * Runs the provisioning plug-in through the calls its host makes, against a DirectoryServer that
 * is started fresh for each test. Before every test, start() brings up the server and configures
 * the plug-in with settings that allow every action. Tests that need other settings call configure
 * again with name and value pairs. The helpers user, create and deprovision build SaasUserData the
 * way the host would. The plug-in's createUser, getUser and updateUser then run against the
 * server, and getUser reads back what the directory stored.
 */
package com.teltatec.provisioner.saas.pingdirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltatec.provisioner.sdk.SaasPluginException;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;
import com.teltatec.provisioner.sdk.SaasUserData;
import com.teltatec.stubs.directory.DirectoryServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.sourceid.saml20.adapter.conf.Configuration;
import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.SelectFieldDescriptor;
import org.sourceid.saml20.adapter.gui.TextFieldDescriptor;
import org.sourceid.saml20.adapter.gui.validation.FieldValidator;
import org.sourceid.saml20.adapter.gui.validation.ValidationException;

/**
 * The plug-in's jobs as PingFederate calls them, against the directory stand-in.
 */
public class ProvisionerSDKPluginTest {

    /**
     * A new server per test, so users created in one test are not seen by the next.
     */
    private DirectoryServer directory;
    private ProvisionerSDKPlugin plugin;

    @Before
    public void start() throws Exception {
        // The credentials here match the Username and Password that configure supplies, so the
        // connection check passes until a test overrides Password.
        directory = new DirectoryServer(0, "/api/directory", "admin", "secret");
        directory.start();
        plugin = new ProvisionerSDKPlugin();
        // This must run after directory.start(), because the Base URL setting is taken from
        // directory.getBaseUrl().
        configure();
    }

    @After
    public void stop() {
        directory.stop();
    }

    /**
     * Configures the plug-in with working settings, changed by the given name and value pairs.
     */
    private void configure(String... changes) {
        // LinkedHashMap keeps the fields in the listed order, and a later put for the same name
        // replaces that value in place instead of adding a second field with the same name.
        Map<String, String> settings = new LinkedHashMap<String, String>();
        settings.put("Base URL", directory.getBaseUrl());
        settings.put("Username", "admin");
        settings.put("Password", "secret");
        settings.put("Create Users", "true");
        settings.put("Update Users", "true");
        settings.put("Disable Users", "true");
        settings.put("Provision Disabled Users", "true");
        settings.put("Remove Action", "Disable");
        // Changes are read in pairs, so configure("Remove Action", "Delete") turns "Disable" into
        // "Delete". An odd number of arguments throws ArrayIndexOutOfBoundsException on the last
        // name.
        for (int i = 0; i < changes.length; i += 2) {
            settings.put(changes[i], changes[i + 1]);
        }
        Configuration configuration = new Configuration();
        for (Map.Entry<String, String> setting : settings.entrySet()) {
            configuration.addField(new Field(setting.getKey(), setting.getValue()));
        }
        plugin.configure(configuration);
    }

    /**
     * A null guid stands for a user the directory does not hold yet; repeating a name appends a
     * second value to that attribute.
     */
    private static SaasUserData user(String... namesAndValues) {
        SaasUserData user = new SaasUserData(null);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            user.addAttribute(namesAndValues[i], namesAndValues[i + 1]);
        }
        return user;
    }

    private SaasUserData create(String userName) throws SaasPluginException {
        plugin.createUser(user("userName", userName, "givenName", "Barbara", "title", "Engineer"));
        // The user is looked up by userName with no guid, so the result carries the guid and
        // attributes as the directory stored them.
        return plugin.getUser(null, userName);
    }

    /** Sends the user back as PingFederate does when it leaves the provisioning scope. */
    private void deprovision(SaasUserData existing) throws SaasPluginException {
        // The new data carries only the guid, the userName and enabled=false, so the update can
        // act only on the enabled state.
        SaasUserData disabled = new SaasUserData(existing.getSaasUserGuid());
        disabled.addAttribute("userName", existing.getAttributeFirstValue("userName"));
        disabled.setAccountEnabled(false);
        plugin.updateUser(existing, disabled);
    }

    @Test
    public void idAndDescription() {
        assertEquals("PingDirectory", plugin.getId());
        assertEquals("Ping IDaaS Directory Connector", plugin.getDescription());
    }

    @Test
    public void connectionDescriptorsInOrderWithDefaultsAndRequiredFields() throws Exception {
        List<FieldDescriptor> descriptors = plugin.getConnectionParameterDescriptors();
        List<String> names = new ArrayList<String>();
        for (FieldDescriptor descriptor : descriptors) {
            names.add(descriptor.getName());
        }
        // "Provisioning Options" sits at index 3, between Password and the action switches, which
        // shifts the indexes used below: 4 is Create Users and 8 is Remove Action.
        assertEquals(Arrays.asList("Base URL", "Username", "Password", "Provisioning Options", "Create Users",
                "Update Users", "Disable Users", "Provision Disabled Users", "Remove Action"), names);
        assertEquals("https://directory-api.pingone.com/api/directory", descriptors.get(0).getDefaultValue());
        // Index 2 is Password, which is marked sensitive; index 1, Username, is not.
        assertTrue(((TextFieldDescriptor) descriptors.get(2)).isSensitive());
        assertFalse(((TextFieldDescriptor) descriptors.get(1)).isSensitive());
        assertEquals("true", descriptors.get(4).getDefaultValue());
        assertEquals(Arrays.asList("Disable", "Delete"),
                Arrays.asList(((SelectFieldDescriptor) descriptors.get(8)).getOptionValues()));
        for (int i = 0; i < descriptors.size(); i++) {
            // Only indexes 0 to 2 (Base URL, Username, Password) may reject an empty value; if the
            // assertion fails, its message is the field's name.
            assertEquals(names.get(i), i < 3, rejectsEmptyValue(descriptors.get(i)));
        }
    }

    /**
     * Returns true as soon as any validator throws on an empty value; a field with no validators
     * gives false.
     */
    private static boolean rejectsEmptyValue(FieldDescriptor descriptor) {
        for (FieldValidator validator : descriptor.getValidators()) {
            try {
                validator.validate(new Field(descriptor.getName(), ""));
            } catch (ValidationException e) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fieldInfoAndDefaultMappings() throws Exception {
        Properties mappings = plugin.loadDefaultMappings();
        assertEquals("userName", mappings.getProperty("userName"));
        assertEquals("workEmail", mappings.getProperty("workEmail"));

        Map<String, SaasPluginFieldInfo> fields = new LinkedHashMap<String, SaasPluginFieldInfo>();
        for (SaasPluginFieldInfo field : plugin.getFieldInfo()) {
            fields.put(field.getCode(), field);
        }
        // The enabled state travels through SaasUserData.isAccountEnabled, not as an attribute the
        // host can map.
        assertFalse("the enabled flag is not a mapped field", fields.containsKey("active"));
        assertTrue(fields.get("userName").isRequired());
        assertFalse(fields.get("workEmail").isRequired());
        assertTrue(fields.get("roles").isMultiValue());
        assertFalse(fields.get("workEmail").isMultiValue());
        assertEquals("department", fields.get("department").getLabel());
    }

    @Test
    public void checkConnectionPassesAndFailsWithWrongPassword() throws Exception {
        plugin.checkSaasConnection();

        // A wrong password must give a non-retryable error coded CPID007, the same code
        // PingDirectoryValidatorTest expects for 401 and 403.
        configure("Password", "wrong");
        try {
            plugin.checkSaasConnection();
            fail("a wrong password must fail the check");
        } catch (SaasPluginException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("[CPID007]"));
            assertFalse(e.isRetryable());
        }
    }

    @Test
    public void getUserByUserNameAndByIdFallingBackToUserName() throws Exception {
        String guid = create("bjensen").getSaasUserGuid();

        SaasUserData found = plugin.getUser(guid, "bjensen");
        assertEquals(guid, found.getSaasUserGuid());
        assertEquals("Barbara", found.getAttributeFirstValue("givenName"));
        assertTrue(found.isAccountEnabled());

        // A guid the directory does not know falls back to a lookup by userName and still finds
        // the user.
        assertEquals(guid, plugin.getUser("no-such-id", "bjensen").getSaasUserGuid());
        // An unknown userName yields null rather than an exception.
        assertNull(plugin.getUser(null, "nobody"));
    }

    @Test
    public void createUserWithContactAddressAndEnterpriseAttributes() throws Exception {
        // The attributes cover a contact email, home address parts, and the enterprise manager and
        // department, each of which is read back below.
        String guid = plugin.createUser(user("userName", "bjensen", "workEmail", "bjensen@example.com",
                "homeStreetAddress", "100 Main St", "homeCity", "Springfield", "manager", "ajones",
                "department", "Sales"));
        assertNotNull(guid);

        SaasUserData created = plugin.getUser(guid, "bjensen");
        assertEquals(guid, created.getSaasUserGuid());
        assertEquals("bjensen@example.com", created.getAttributeFirstValue("workEmail"));
        assertEquals("100 Main St", created.getAttributeFirstValue("homeStreetAddress"));
        assertEquals("Springfield", created.getAttributeFirstValue("homeCity"));
        assertEquals("ajones", created.getAttributeFirstValue("manager"));
        assertEquals("Sales", created.getAttributeFirstValue("department"));
        assertTrue(created.isAccountEnabled());
    }

    @Test
    public void updateUserChangesGivenAttributesAndKeepsTheOthers() throws Exception {
        SaasUserData existing = create("bjensen");

        // updateUser returns the existing user's guid, even though the new data was built with a
        // null guid.
        assertEquals(existing.getSaasUserGuid(), plugin.updateUser(existing, user("userName", "bjensen", "title", "Director")));

        SaasUserData updated = plugin.getUser(null, "bjensen");
        assertEquals("Director", updated.getAttributeFirstValue("title"));
        // givenName was left out of the update and keeps its value from create.
        assertEquals("Barbara", updated.getAttributeFirstValue("givenName"));
    }

    @Test
    public void deprovisionedUserIsDisabledWhenRemoveActionIsDisable() throws Exception {
        // Under the default Remove Action "Disable", the user stays in the directory, is marked
        // disabled and keeps its attributes.
        deprovision(create("bjensen"));

        SaasUserData disabled = plugin.getUser(null, "bjensen");
        assertFalse(disabled.isAccountEnabled());
        assertEquals("Engineer", disabled.getAttributeFirstValue("title"));
    }

    @Test
    public void deprovisionedUserIsDeletedWhenRemoveActionIsDelete() throws Exception {
        configure("Remove Action", "Delete");
        deprovision(create("bjensen"));

        // With "Delete", the same deprovision removes the user, so the lookup finds nothing.
        assertNull(plugin.getUser(null, "bjensen"));
    }

    @Test
    public void settingsSetToFalseRefuseTheirAction() throws Exception {
        configure("Create Users", "false");
        // A refused create returns null and writes nothing to the directory.
        assertNull(plugin.createUser(user("userName", "refused")));
        assertNull(plugin.getUser(null, "refused"));

        // This call also puts "Create Users" back to true, because configure starts again from the
        // defaults.
        configure("Provision Disabled Users", "false");
        SaasUserData disabled = user("userName", "disabled");
        disabled.setAccountEnabled(false);
        assertNull(plugin.createUser(disabled));
        assertNull(plugin.getUser(null, "disabled"));
        // Only disabled users are refused; an enabled user is still created.
        assertNotNull(plugin.createUser(user("userName", "enabled")));

        SaasUserData existing = create("bjensen");
        configure("Update Users", "false");
        // A refused update returns null, and the title stays "Engineer".
        assertNull(plugin.updateUser(existing, user("userName", "bjensen", "title", "Director")));
        assertEquals("Engineer", plugin.getUser(null, "bjensen").getAttributeFirstValue("title"));

        // With "Disable Users" false and "Remove Action" "Disable", deprovisioning leaves the
        // account enabled.
        configure("Disable Users", "false");
        deprovision(existing);
        assertTrue(plugin.getUser(null, "bjensen").isAccountEnabled());
        // "Disable Users" false also stops a deletion: the user is still present after deprovision
        // under "Delete".
        configure("Disable Users", "false", "Remove Action", "Delete");
        deprovision(existing);
        assertNotNull(plugin.getUser(null, "bjensen"));
    }
}
