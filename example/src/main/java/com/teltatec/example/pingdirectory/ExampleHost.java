/*
 * A command-line host that loads connection settings from a properties file, checks them with the
 * plug-in's own field validators, configures the plug-in and then runs one command. Configuration
 * must succeed before any command runs, because each command uses the configured plug-in or, for
 * list, the Configuration fields copied into CPL connection fields. The get, provision and
 * deprovision commands go through the plug-in's SaasUserData calls and re-read the user afterwards
 * to show the result. The list command calls the worker directly with page fields. Exit code 2
 * means bad usage or settings, and 1 means the plug-in threw SaasPluginException.
 */
package com.teltatec.example.pingdirectory;

import com.teltatec.integrations.provisioner.pingdirectory.PingDirectoryWorker;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.GetAllUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.io.cpl.pingdirectory.response.GetAllUsersResponse;
import com.teltatec.provisioner.saas.pingdirectory.ProvisionerSDKPlugin;
import com.teltatec.provisioner.sdk.SaasPluginException;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;
import com.teltatec.provisioner.sdk.SaasUserData;
import com.teltatec.saas.wrapper.pingdirectory.PageFieldsKey;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import org.sourceid.saml20.adapter.conf.Configuration;
import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.SelectFieldDescriptor;
import org.sourceid.saml20.adapter.gui.TextFieldDescriptor;
import org.sourceid.saml20.adapter.gui.validation.FieldValidator;
import org.sourceid.saml20.adapter.gui.validation.ValidationException;

/**
 * Does PingFederate's part for the connector: creates the plug-in, configures it from a properties file of
 * connection settings, and calls it as PingFederate's provisioner would for one command.
 *
 * <pre>java -jar pingdirectory-example.jar connection.properties describe|check|get|provision|deprovision|list [args]</pre>
 */
public class ExampleHost {

    private static final String USAGE = "usage: <connection.properties> describe | check | get <userName> [guid]"
            + " | provision [--disabled] name=value... | deprovision <userName> | list [startIndex [count]]";

    private final ProvisionerSDKPlugin plugin = new ProvisionerSDKPlugin();
    private final Configuration configuration = new Configuration();

    public static void main(String[] args) throws Exception {
        // At least the properties path and a command are needed; any further arguments go to the
        // command.
        if (args.length < 2) {
            System.err.println(USAGE);
            System.exit(2);
        }
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(args[0])) {
            settings.load(in);
        }
        ExampleHost host = new ExampleHost();
        // configure has already printed each invalid setting and left the plug-in unconfigured, so
        // the host stops here.
        if (!host.configure(settings)) {
            System.exit(2);
        }
        try {
            // subList(2, length) is empty when only a command is given; each command checks its
            // own argument count.
            host.run(args[1], Arrays.asList(args).subList(2, args.length));
        } catch (SaasPluginException e) {
            System.out.println("FAILED" + (e.isRetryable() ? " (retryable): " : ": ") + e.getMessage());
            System.exit(1);
        }
    }

    /**
     * Fills each connection field from the settings (a missing one takes its default, if it has one), validates
     * it as PingFederate's settings screen does, then configures the plug-in.
     */
    private boolean configure(Properties settings) throws SaasPluginException {
        boolean valid = true;
        for (FieldDescriptor descriptor : plugin.getConnectionParameterDescriptors()) {
            Field field = new Field(descriptor.getName(),
                    settings.getProperty(descriptor.getName(), descriptor.getDefaultValue()));
            for (FieldValidator validator : descriptor.getValidators()) {
                try {
                    // A failed validator does not stop the loop, so every problem with every field
                    // is reported in one run.
                    validator.validate(field);
                } catch (ValidationException e) {
                    System.out.println("Invalid setting '" + field.getName() + "': " + e.getMessage());
                    valid = false;
                }
            }
            // Fields that have neither a value nor a default are left out of the Configuration.
            if (field.getValue() != null) {
                configuration.addField(field);
            }
        }
        if (valid) {
            // The plug-in gets the Configuration first and then its field list to open the
            // connection; neither call runs when any setting failed validation.
            plugin.configure(configuration);
            plugin.initSaasConnection(configuration.getFields());
        }
        return valid;
    }

    private void run(String command, List<String> args) throws Exception {
        if (command.equals("describe")) {
            describe();
        } else if (command.equals("check")) {
            plugin.checkSaasConnection();
            System.out.println("Connection OK");
        } else if (command.equals("get") && !args.isEmpty()) {
            // The usage puts userName first and the optional guid second, while the call takes
            // them in the other order.
            SaasUserData user = plugin.getUser(args.size() > 1 ? args.get(1) : null, args.get(0));
            print(user == null ? "Not found: " + args.get(0) : "Found", user);
        } else if (command.equals("provision") && !args.isEmpty()) {
            // A command with the wrong number of arguments falls through to the usage branch; for
            // example, deprovision with no name or with two names.
            provision(args);
        } else if (command.equals("deprovision") && args.size() == 1) {
            deprovision(args.get(0));
        } else if (command.equals("list")) {
            list(args);
        } else {
            System.err.println(USAGE);
            System.exit(2);
        }
    }

    private void describe() throws SaasPluginException, IOException {
        System.out.println("Id: " + plugin.getId());
        System.out.println("Description: " + plugin.getDescription());
        System.out.println("Connection fields:");
        for (FieldDescriptor descriptor : plugin.getConnectionParameterDescriptors()) {
            System.out.println("  " + descriptor.getName() + " [" + descriptor.getClass().getSimpleName() + "]"
                    + (descriptor instanceof SelectFieldDescriptor
                            ? " options=" + Arrays.toString(((SelectFieldDescriptor) descriptor).getOptionValues()) : "")
                    + (descriptor instanceof TextFieldDescriptor && ((TextFieldDescriptor) descriptor).isSensitive()
                            ? " hidden" : "")
                    + (descriptor.getDefaultValue() == null ? "" : " default=" + descriptor.getDefaultValue())
                    + (descriptor.getValidators().isEmpty() ? "" : " required"));
        }
        System.out.println("Attribute fields:");
        for (SaasPluginFieldInfo info : plugin.getFieldInfo()) {
            System.out.println("  " + info.getCode() + " (" + info.getLabel() + ")"
                    + (info.isRequired() ? " required" : "") + (info.isMultiValue() ? " multi-valued" : ""));
        }
        System.out.println("Default mappings:");
        Properties mappings = plugin.loadDefaultMappings();
        for (String name : new TreeSet<String>(mappings.stringPropertyNames())) {
            System.out.println("  " + name + " = " + mappings.getProperty(name));
        }
    }

    /**
     * Looks the user up by userName, then creates or updates it, as PingFederate does for a changed user.
     */
    private void provision(List<String> args) throws SaasPluginException {
        // The guid is null because the new user has no directory id yet.
        SaasUserData user = new SaasUserData(null);
        for (String arg : args) {
            if (arg.equals("--disabled")) {
                user.setAccountEnabled(false);
            } else {
                int eq = arg.indexOf('=');
                // Each argument splits at its first '=', so "title=a=b" gives the name title and
                // the value "a=b".
                user.addAttribute(arg.substring(0, eq), arg.substring(eq + 1));
            }
        }
        // The userName comes from the attribute whose code the plug-in reports as its username
        // field, so that attribute must be among the arguments for an existing user to be found.
        String userName = user.getAttributeFirstValue(plugin.getSaasUsernameFieldCode());
        SaasUserData existing = plugin.getUser(null, userName);
        // Whether the lookup finds the user decides between create and update; for an update, the
        // found record is passed along with the new data.
        if (existing == null) {
            System.out.println("Created: " + plugin.createUser(user));
        } else {
            System.out.println("Updated: " + plugin.updateUser(existing, user));
        }
        // The user is re-read so the output shows what the directory now holds rather than what
        // was sent.
        SaasUserData now = plugin.getUser(null, userName);
        print(now == null ? "Not in the directory: " + userName : "Now", now);
    }

    /**
     * Looks the user up, then sends it back disabled with its userName, as PingFederate sends a user that
     * left the provisioning scope; the plug-in's Remove Action disables or deletes it.
     */
    private void deprovision(String userName) throws SaasPluginException {
        SaasUserData existing = plugin.getUser(null, userName);
        if (existing == null) {
            System.out.println("Not found: " + userName);
            return;
        }
        // The disabled copy keeps the found guid and carries only userName and enabled=false.
        SaasUserData disabled = new SaasUserData(existing.getSaasUserGuid());
        disabled.addAttribute(plugin.getSaasUsernameFieldCode(), userName);
        disabled.setAccountEnabled(false);
        plugin.updateUser(existing, disabled);
        SaasUserData now = plugin.getUser(null, userName);
        // If the Remove Action deletes the user, the re-read finds nothing and the user is
        // reported as deleted; otherwise the disabled record is printed.
        print(now == null ? "Deleted: " + userName : "Now", now);
    }

    /**
     * Asks the CPL worker itself for one page of all users.
     */
    private void list(List<String> args) {
        // The worker takes CPL connection fields rather than the plug-in's Configuration, so the
        // validated fields are copied over.
        ConnectionFields connectionFields = new ConnectionFields();
        for (Field field : configuration.getFields()) {
            connectionFields.put(field.getName(), field.getValue());
        }
        PageFields pageFields = new PageFields();
        // The start index and count are passed as the strings given; when they are absent, those
        // keys are not set at all.
        if (!args.isEmpty()) {
            pageFields.put(PageFieldsKey.START_INDEX.getKey(), args.get(0));
        }
        if (args.size() > 1) {
            pageFields.put(PageFieldsKey.ITEMS_PER_PAGE.getKey(), args.get(1));
        }
        // doWork returns a general response, which is cast to GetAllUsersResponse for this request
        // type.
        GetAllUsersResponse response = (GetAllUsersResponse) new PingDirectoryWorker()
                .doWork(new GetAllUsersRequest(connectionFields, pageFields));
        // Service errors come back inside the response rather than being thrown, so they are
        // printed before any users that were returned.
        for (ServiceException e : response.getServiceExceptions()) {
            System.out.println("FAILED: " + e.getFormattedMessage());
        }
        for (User user : response.getUsers()) {
            System.out.println(user.getResourceUniqueId().getId() + " " + user.getResourceAttributes());
        }
        // The page fields printed here are the ones the response carries back after the page was
        // read.
        System.out.println(response.getUsers().size() + " users; next page: " + response.getPageFields());
    }

    private static void print(String title, SaasUserData user) {
        System.out.println(title);
        // A null user prints only the title, which already holds the not-found or deleted message.
        if (user != null) {
            System.out.println("  guid: " + user.getSaasUserGuid());
            System.out.println("  enabled: " + user.isAccountEnabled());
            for (Map.Entry<String, List<String>> attribute : user.getAttributeMap().entrySet()) {
                System.out.println("  " + attribute.getKey() + ": " + attribute.getValue());
            }
        }
    }
}
