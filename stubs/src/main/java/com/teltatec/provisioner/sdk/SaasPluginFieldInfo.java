// Stand-in for PingFederate's SDK class SaasPluginFieldInfo.
package com.teltatec.provisioner.sdk;

import java.util.List;

/**
 * A SaaS user attribute the host can map to: its code, label and options.
 */
public class SaasPluginFieldInfo {

    private final String code;
    private final String label;
    private boolean required;
    private boolean multiValue;
    private List<String> options;

    public SaasPluginFieldInfo(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isMultiValue() {
        return multiValue;
    }

    public void setMultiValue(boolean multiValue) {
        this.multiValue = multiValue;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }
}
