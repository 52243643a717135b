// Stand-in for PingFederate's SDK class org.sourceid.saml20.adapter.gui.validation.impl.RequiredFieldValidator.
package org.sourceid.saml20.adapter.gui.validation.impl;

import org.sourceid.saml20.adapter.conf.Field;
import org.sourceid.saml20.adapter.gui.validation.FieldValidator;
import org.sourceid.saml20.adapter.gui.validation.ValidationException;

/**
 * Rejects a field whose value is missing or blank.
 */
public class RequiredFieldValidator implements FieldValidator {

    @Override
    public void validate(Field field) throws ValidationException {
        String value = field.getValue();
        if (value == null || value.trim().isEmpty()) {
            throw new ValidationException("'" + field.getName() + "' is required.");
        }
    }
}
