// Stand-in for PingFederate's SDK class org.sourceid.saml20.adapter.conf.Configuration.
package org.sourceid.saml20.adapter.conf;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields the administrator configured for a plug-in, in order.
 */
public class Configuration {

    private final List<Field> fields = new ArrayList<Field>();

    public void addField(Field field) {
        fields.add(field);
    }

    public List<Field> getFields() {
        return fields;
    }
}
