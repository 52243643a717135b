// Stand-in for PingFederate's SDK class SaasUserData.
package com.teltatec.provisioner.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user as the host passes it to and from the plug-in: the SaaS guid, the host's internal
 * guid, the enabled flag and the attribute values by name.
 */
public class SaasUserData {

    private final String saasUserGuid;
    private String internalGuid;
    private boolean accountEnabled = true;
    private Map<String, List<String>> attributeMap = new LinkedHashMap<String, List<String>>();

    public SaasUserData(String saasUserGuid) {
        this.saasUserGuid = saasUserGuid;
    }

    public String getSaasUserGuid() {
        return saasUserGuid;
    }

    public boolean isAccountEnabled() {
        return accountEnabled;
    }

    public void setAccountEnabled(boolean accountEnabled) {
        this.accountEnabled = accountEnabled;
    }

    public String getInternalGuid() {
        return internalGuid;
    }

    public void setInternalGuid(String internalGuid) {
        this.internalGuid = internalGuid;
    }

    public Map<String, List<String>> getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(Map<String, List<String>> attributeMap) {
        this.attributeMap = attributeMap;
    }

    /**
     * Appends a value to the attribute's values.
     */
    public void addAttribute(String name, String value) {
        List<String> values = attributeMap.get(name);
        if (values == null) {
            values = new ArrayList<String>();
            attributeMap.put(name, values);
        }
        values.add(value);
    }

    public String getAttributeFirstValue(String name) {
        List<String> values = attributeMap.get(name);
        if (values == null || values.isEmpty()) {
            return null;
        }
        return values.get(0);
    }

    public List<String> getAttributeValues(String name) {
        return attributeMap.get(name);
    }
}
