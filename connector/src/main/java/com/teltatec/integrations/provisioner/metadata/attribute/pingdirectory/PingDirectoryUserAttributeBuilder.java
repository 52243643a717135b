/*
 * Turns the user part of the classpath resource directory_attributes.json into connector metadata.
 * build parses the file with a new Jackson ObjectMapper into PingDirectoryProvisionerAttributes.
 * It then maps every user entry to a BaseAttribute subclass chosen by its type, applying
 * type-specific limits and a parsed default inside the switch and the shared flags after it. A
 * read or parse failure raised as IOException ends with an empty Attributes rather than an error.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory;

import com.fasterxml.jackson.pingdirectory.databind.ObjectMapper;
import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;
import com.teltatec.io.cpl.pingdirectory.metadata.BaseAttribute;
import com.teltatec.io.cpl.pingdirectory.metadata.BooleanAttribute;
import com.teltatec.io.cpl.pingdirectory.metadata.CustomAttribute;
import com.teltatec.io.cpl.pingdirectory.metadata.DecimalAttribute;
import com.teltatec.io.cpl.pingdirectory.metadata.IntegerAttribute;
import com.teltatec.io.cpl.pingdirectory.metadata.StringAttribute;

import java.io.IOException;

public class PingDirectoryUserAttributeBuilder implements AttributeBuilder {


    @Override
    public Attributes build() {

        Attributes userAttributes = new Attributes();

        ObjectMapper mapper = new ObjectMapper();
        PingDirectoryProvisionerAttributes pingDirectoryAttributes;
        try {
            // getClass().getClassLoader() resolves the name from the classpath root, so the file
            // must sit at the top level of the resources, not in this package's folder.
            pingDirectoryAttributes = mapper.readValue(getClass().getClassLoader().getResourceAsStream("directory_attributes.json"), PingDirectoryProvisionerAttributes.class);
        } catch (IOException e) {
            // On IOException the still-empty collection is returned.
            return userAttributes;
        }

        // Only the map values are used, and output order follows the iteration order of the
        // deserialized map. A JSON without userAttributes leaves the map null, and this call then
        // throws NullPointerException.
        for (PingDirectoryProvisionerAttribute attribute : pingDirectoryAttributes.getUserAttributes().values()) {
            BaseAttribute baseAttribute;
            // A null type also throws NullPointerException here, since a switch on an enum
            // dereferences it.
            switch (attribute.getType()) {
                case STRING:
                    StringAttribute sAttr = new StringAttribute(attribute.getKey());
                    sAttr.setCaseSensitive(attribute.isCaseSensitive());
                    sAttr.setMaxLength(attribute.getMaxLength());
                    sAttr.setMinLength(attribute.getMinLength());
                    sAttr.setDefaultValue(attribute.getDefaultValue());
                    baseAttribute = sAttr;
                    break;
                case BOOLEAN:
                    BooleanAttribute bAttr = new BooleanAttribute(attribute.getKey());
                    // new Boolean(String) gives true only for "true", ignoring case; a missing
                    // default or "yes" yields false.
                    bAttr.setDefaultValue(new Boolean(attribute.getDefaultValue()));
                    baseAttribute = bAttr;
                    break;
                case DECIMAL:
                    DecimalAttribute dAttr = new DecimalAttribute(attribute.getKey());
                    // Parsed as a Double: "2.5" becomes 2.5, a missing default throws
                    // NullPointerException and non-numeric text throws NumberFormatException, both
                    // escaping build.
                    dAttr.setDefaultValue(new Double(attribute.getDefaultValue()));
                    dAttr.setScale(attribute.getScale());
                    dAttr.setPrecision(attribute.getPrecision());
                    baseAttribute = dAttr;
                    break;
                case INTEGER:
                    IntegerAttribute iAttr = new IntegerAttribute(attribute.getKey());
                    // Parsed as an Integer: "42" becomes 42; a missing, decimal or out-of-range
                    // default throws NumberFormatException out of build.
                    iAttr.setDefaultValue(new Integer(attribute.getDefaultValue()));
                    iAttr.setByteLength(attribute.getByteLength());
                    iAttr.setDigits(attribute.getDigits());
                    baseAttribute = iAttr;
                    break;

                // Other types become a CustomAttribute carrying the original type; no default or
                // type-specific limits are set for them.
                default:
                    baseAttribute = new CustomAttribute(attribute.getKey(), attribute.getType());
            }

            // Common properties are copied the same way for every branch, after the switch so they
            // apply to custom attributes too.
            baseAttribute.setReferenceAttribute(attribute.getReferenceAttributes());
            baseAttribute.setDistinguishingAttribute(attribute.isDistinguishingAttribute());
            baseAttribute.setCreatable(attribute.isCreatable());
            baseAttribute.setUpdateable(attribute.isUpdateable());
            baseAttribute.setDefaultedOnCreate(attribute.isDefaultedOnCreate());
            baseAttribute.setNillable(attribute.isNillable());
            baseAttribute.setUnique(attribute.isUnique());
            baseAttribute.setPicklistValues(attribute.getPicklistValues());
            baseAttribute.setSensitive(attribute.isSensitive());
            baseAttribute.setDisplayName(attribute.getDisplayName());
            baseAttribute.setRequiredOnUpdate(attribute.isRequiredOnUpdate());
            baseAttribute.setRequiredOnCreate(attribute.isRequiredOnCreate());
            baseAttribute.setStandard(attribute.getStandard());
            baseAttribute.setPattern(attribute.getPattern());
            baseAttribute.setDerived(attribute.isDerived());
            baseAttribute.setMaxNumberOfValues(attribute.getMaxNumberOfValues());
            baseAttribute.setMinNumberOfValues(attribute.getMinNumberOfValues());
            baseAttribute.setOrdered(attribute.isOrdered());

            userAttributes.add(baseAttribute);
        }

        return userAttributes;
    }
}
