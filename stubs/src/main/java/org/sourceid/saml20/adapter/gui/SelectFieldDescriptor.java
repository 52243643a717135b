// Stand-in for PingFederate's SDK class org.sourceid.saml20.adapter.gui.SelectFieldDescriptor.
package org.sourceid.saml20.adapter.gui;

/**
 * A field whose value is picked from a list of options.
 */
public class SelectFieldDescriptor extends FieldDescriptor {

    private static final long serialVersionUID = 1L;

    private final String[] optionValues;

    public SelectFieldDescriptor(String name, String description, String[] optionValues) {
        super(name, description);
        this.optionValues = optionValues;
    }

    public String[] getOptionValues() {
        return optionValues;
    }
}
