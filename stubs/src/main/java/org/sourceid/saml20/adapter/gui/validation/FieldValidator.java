// Stand-in for PingFederate's SDK interface org.sourceid.saml20.adapter.gui.validation.FieldValidator.
package org.sourceid.saml20.adapter.gui.validation;

import org.sourceid.saml20.adapter.conf.Field;

/**
 * Checks a configured field's value.
 */
public interface FieldValidator {

    void validate(Field field) throws ValidationException;
}
