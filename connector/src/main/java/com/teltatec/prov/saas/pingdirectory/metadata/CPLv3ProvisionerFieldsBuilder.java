/*
 * Builds PingFederate field descriptions from CPL attribute definitions. build runs addFields over
 * the user attributes and then the group attributes, collecting both into one list. Each attribute
 * yields one SaasPluginFieldInfo carrying its required-on-create flag, its multi-value flag and
 * any picklist options.
 */
package com.teltatec.prov.saas.pingdirectory.metadata;

import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;
import com.teltatec.io.cpl.pingdirectory.metadata.BaseAttribute;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns CPL attributes into the fields PingFederate maps: one per attribute, named by its key and labelled
 * by its display name.
 */
public class CPLv3ProvisionerFieldsBuilder {

	public List<SaasPluginFieldInfo> build(Attributes userAttributes, Attributes groupAttributes) {
		List<SaasPluginFieldInfo> fields = new ArrayList<>();
		addFields(fields, userAttributes);
		addFields(fields, groupAttributes);
		return fields;
	}

	private void addFields(List<SaasPluginFieldInfo> fields, Attributes attributes) {
		for (BaseAttribute attribute : attributes.values()) {
			SaasPluginFieldInfo field = new SaasPluginFieldInfo(attribute.getKey(), attribute.getDisplayName());
			field.setRequired(attribute.isRequiredOnCreate());
			Integer maxNumberOfValues = attribute.getMaxNumberOfValues();
			// A missing limit counts as unlimited. For example, null or 2 makes the field
			// multi-valued, while 1 makes it single-valued.
			field.setMultiValue(maxNumberOfValues == null || maxNumberOfValues > 1);
			String[] picklistValues = attribute.getPicklistValues();
			// Options are set only when the attribute has a picklist. With a null array, the
			// field's options are left as constructed.
			if (picklistValues != null) {
				field.setOptions(Arrays.asList(picklistValues));
			}
			fields.add(field);
		}
	}
}
