/*
 * Produces the connection form fields for the directory connector. It starts from the inherited
 * field list and removes the base URL, credential, provisioning-flag and remove-action entries. It
 * then adds them back in a fixed order after its own section heading, together with a checkbox for
 * provisioning disabled users. The remove-action select takes its options from the possible values
 * on the matching connection attribute.
 */
package com.teltatec.provisioner.saas.pingdirectory;

import com.teltatec.integrations.provisioner.pingdirectory.ConnectionFieldKey;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionAttribute;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionAttributes;
import com.teltatec.prov.saas.pingdirectory.metadata.CPLv3ConnectionFieldsBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.sourceid.saml20.adapter.gui.CheckBoxFieldDescriptor;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.SelectFieldDescriptor;
import org.sourceid.saml20.adapter.gui.TextFieldDescriptor;
import org.sourceid.saml20.adapter.gui.validation.impl.RequiredFieldValidator;

public class PingDirectoryConnectionFieldsBuilder extends CPLv3ConnectionFieldsBuilder {

	private static final String PROVISIONING_OPTIONS = "Provisioning Options";
	/**
	 * Filled in as the default of the base URL text field; the credential fields get no default.
	 */
	private static final String URL_DEFAULT_VALUE = "https://directory-api.pingone.com/api/directory";

	/**
	 * Plain FieldDescriptor subtype used for the section heading between the connection settings
	 * and the provisioning options.
	 */
	public class ProvisioningTargetLabelFieldDescriptor extends FieldDescriptor {
		private static final long serialVersionUID = 6029695094471889487L;

		public ProvisioningTargetLabelFieldDescriptor(String name, String description) {
			super(name, description);
		}
	}

	@Override
	public List<FieldDescriptor> build(ConnectionAttributes connectionAttributes) {
		List<FieldDescriptor> descriptors = super.build(connectionAttributes);
		// Matches are collected first and removed after the loop, because removing from the list
		// while iterating it would throw ConcurrentModificationException.
		List<FieldDescriptor> fieldsToRemove = new ArrayList<>();
		for (FieldDescriptor field : descriptors) {
			if (toRemove(field.getName())) {
				fieldsToRemove.add(field);
			}
		}
		descriptors.removeAll(fieldsToRemove);

		// Starts empty, so the select still builds with no options when no remove-action attribute
		// exists; if several attributes match, the last one wins.
		String[] suspendUsersPossibleValues = new String[] {};
		for (ConnectionAttribute attribute : connectionAttributes) {
			if (attribute.getKey().equals(ConnectionFieldKey.REMOVE_ACTION.getKey())) {
				suspendUsersPossibleValues = attribute.getPossibleValues();
			}
		}

		// The order of these adds sets the display order: connection settings, then the heading,
		// then the provisioning options.
		descriptors.add(addTextField(ConnectionFieldKey.DIRECTORY_BASE_URL, URL_DEFAULT_VALUE));
		descriptors.add(addTextField(ConnectionFieldKey.BASIC_AUTH_USER, null));
		descriptors.add(addTextField(ConnectionFieldKey.BASIC_AUTH_PASSWORD, null));

		descriptors.add(addLabel(PROVISIONING_OPTIONS, PROVISIONING_OPTIONS));
		
		// Every checkbox defaults to true through addCheckbox, so a new connection starts with all
		// provisioning options turned on.
		descriptors.add(addCheckbox(ConnectionFieldKey.CREATE_NEW_USERS.getKey(), ConnectionFieldKey.CREATE_NEW_USERS.getDesc()));
		descriptors.add(addCheckbox(ConnectionFieldKey.UPDATE_NEW_USERS.getKey(), ConnectionFieldKey.UPDATE_NEW_USERS.getDesc()));
		descriptors.add(addCheckbox(ConnectionFieldKey.DISABLE_NEW_USERS.getKey(), ConnectionFieldKey.DISABLE_NEW_USERS.getDesc()));
		descriptors.add(addCheckbox(PingDirectoryConnectionFieldKey.PROVISION_DISABLED_USERS.getKey(), PingDirectoryConnectionFieldKey.PROVISION_DISABLED_USERS.getDesc()));
		descriptors.add(addSelectField(ConnectionFieldKey.REMOVE_ACTION.getKey(), ConnectionFieldKey.REMOVE_ACTION.getDesc(), suspendUsersPossibleValues));

		return descriptors;
	}

	private FieldDescriptor addLabel(String key, String desc) {
		return new ProvisioningTargetLabelFieldDescriptor(key, desc);
	}

	private FieldDescriptor addCheckbox(String key, String desc) {
		FieldDescriptor field = new CheckBoxFieldDescriptor(key, desc);
		field.setDefaultValue(Boolean.TRUE.toString());
		return field;
	}

	// fields that are removed from the inherited set and re-added in this builder's own order
	private boolean toRemove(String name) {
		// The comparison is exact and case-sensitive; a null name would throw
		// NullPointerException.
		return (name.equals(ConnectionFieldKey.CREATE_NEW_USERS.getKey()) || 
				name.equals(ConnectionFieldKey.UPDATE_NEW_USERS.getKey()) ||
				name.equals(ConnectionFieldKey.DISABLE_NEW_USERS.getKey()) || 
				name.equals(ConnectionFieldKey.BASIC_AUTH_USER.getKey()) || 
				name.equals(ConnectionFieldKey.BASIC_AUTH_PASSWORD.getKey()) ||
				name.equals(ConnectionFieldKey.REMOVE_ACTION.getKey()) ||
				name.equals(ConnectionFieldKey.DIRECTORY_BASE_URL.getKey()));

	}

	/**
	 * Sensitivity comes from the key, and keys marked required get a RequiredFieldValidator.
	 */
	private FieldDescriptor addTextField(ConnectionFieldKey connectionField, String defaultValue) {
		FieldDescriptor field = new TextFieldDescriptor(connectionField.getKey(), connectionField.getDesc(),
				connectionField.isSensitive());
		if (connectionField.isRequired()) {
			field.addValidator(new RequiredFieldValidator());
		}
		// A null or empty default leaves the field blank, which is why the credential fields,
		// built with null, start empty.
		if (StringUtils.isNotEmpty(defaultValue)) {
			field.setDefaultValue(defaultValue);
		}
		return field;
	}

	private FieldDescriptor addSelectField(String key, String desc, String[] possibleValues) {
		return new SelectFieldDescriptor(key, desc, possibleValues);
	}
}
