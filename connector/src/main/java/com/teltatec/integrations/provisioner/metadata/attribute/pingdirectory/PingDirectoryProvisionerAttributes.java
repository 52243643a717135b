/*
 * Top-level object of the attribute JSON: three maps from a name to a
 * PingDirectoryProvisionerAttribute, one each for users, groups and memberships.
 * @JsonIgnoreProperties(ignoreUnknown = true) makes Jackson skip unrecognized top-level properties
 * instead of failing. A map absent from the JSON stays null. Only the user map is read, by
 * PingDirectoryUserAttributeBuilder, which uses just its values, so the map keys play no part
 * there.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory;

import com.fasterxml.jackson.pingdirectory.annotation.JsonIgnoreProperties;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PingDirectoryProvisionerAttributes {

    private Map<String, PingDirectoryProvisionerAttribute> userAttributes;
    private Map<String, PingDirectoryProvisionerAttribute> groupAttributes;
    private Map<String, PingDirectoryProvisionerAttribute> membershipAttributes;

    public Map<String, PingDirectoryProvisionerAttribute> getUserAttributes() {
        return userAttributes;
    }

    public void setUserAttributes(Map<String, PingDirectoryProvisionerAttribute> userAttributes) {
        this.userAttributes = userAttributes;
    }

    public Map<String, PingDirectoryProvisionerAttribute> getGroupAttributes() {
        return groupAttributes;
    }

    public void setGroupAttributes(Map<String, PingDirectoryProvisionerAttribute> groupAttributes) {
        this.groupAttributes = groupAttributes;
    }

    public Map<String, PingDirectoryProvisionerAttribute> getMembershipAttributes() {
        return membershipAttributes;
    }

    public void setMembershipAttributes(Map<String, PingDirectoryProvisionerAttribute> membershipAttributes) {
        this.membershipAttributes = membershipAttributes;
    }
}
