// Stand-in for PingFederate's SDK class org.sourceid.saml20.adapter.gui.CheckBoxFieldDescriptor.
package org.sourceid.saml20.adapter.gui;

/**
 * A check box field ("true" or "false").
 */
public class CheckBoxFieldDescriptor extends FieldDescriptor {

    private static final long serialVersionUID = 1L;

    public CheckBoxFieldDescriptor(String name, String description) {
        super(name, description);
    }
}
