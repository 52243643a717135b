// Stand-in for PingFederate's SDK class org.sourceid.saml20.adapter.conf.Field.
package org.sourceid.saml20.adapter.conf;

/**
 * A configured field: a name and its value.
 */
public class Field {

    private final String name;
    private final String value;

    public Field(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
