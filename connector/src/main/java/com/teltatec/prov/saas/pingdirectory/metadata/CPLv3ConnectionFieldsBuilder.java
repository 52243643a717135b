package com.teltatec.prov.saas.pingdirectory.metadata;

import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionAttribute;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionAttributes;

import java.util.ArrayList;
import java.util.List;

import org.sourceid.saml20.adapter.gui.CheckBoxFieldDescriptor;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.SelectFieldDescriptor;
import org.sourceid.saml20.adapter.gui.TextFieldDescriptor;
import org.sourceid.saml20.adapter.gui.validation.impl.RequiredFieldValidator;

/**
 * One connection field per connection attribute: a checkbox for a boolean one, a select for one with
 * possible values, else a text field (hidden when sensitive); required ones must not be left empty.
 */
public class CPLv3ConnectionFieldsBuilder implements ConnectionFieldsBuilder {

	@Override
	public List<FieldDescriptor> build(ConnectionAttributes connectionAttributes) {
		List<FieldDescriptor> descriptors = new ArrayList<>();
		for (ConnectionAttribute attribute : connectionAttributes) {
			FieldDescriptor field;
			String[] possibleValues = attribute.getPossibleValues();
			if (attribute.isTypeBoolean()) {
				field = new CheckBoxFieldDescriptor(attribute.getKey(), attribute.getDescription());
			} else if (possibleValues != null && possibleValues.length > 0) {
				field = new SelectFieldDescriptor(attribute.getKey(), attribute.getDescription(), possibleValues);
			} else {
				field = new TextFieldDescriptor(attribute.getKey(), attribute.getDescription(), attribute.isSensitive());
			}
			if (attribute.isRequired()) {
				field.addValidator(new RequiredFieldValidator());
			}
			descriptors.add(field);
		}
		return descriptors;
	}
}
