// Stand-in for PingFederate's SDK class org.sourceid.saml20.adapter.gui.validation.ValidationException.
package org.sourceid.saml20.adapter.gui.validation;

/**
 * A field value a validator rejected.
 */
public class ValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }
}
