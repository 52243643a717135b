// Stand-in for PingFederate's SDK class org.sourceid.saml20.adapter.gui.TextFieldDescriptor.
package org.sourceid.saml20.adapter.gui;

/**
 * A text field, optionally sensitive (a password).
 */
public class TextFieldDescriptor extends FieldDescriptor {

    private static final long serialVersionUID = 1L;

    private final boolean sensitive;

    public TextFieldDescriptor(String name, String description, boolean sensitive) {
        super(name, description);
        this.sensitive = sensitive;
    }

    public boolean isSensitive() {
        return sensitive;
    }
}
