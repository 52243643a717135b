/*
 * Base for user builders that turns SaaS user data into resource attributes. buildAttributes
 * writes the activation value, adds an empty placeholder for each metadata attribute the user data
 * has a value for, then lets populate replace every placeholder with the full value list.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.provisioner.sdk.SaasUserData;

import java.util.List;
import java.util.Set;

public abstract class UserRequestBuilder {

    private String activationAttributeName;

    private boolean activeState;

    protected UserRequestBuilder(String activationAttributeName, boolean activeState) {
        this.activationAttributeName = activationAttributeName;
        this.activeState = activeState;
    }

    protected ResourceAttributes buildAttributes(SaasUserData saasUserData, Attributes attributes) {
        String isActiveValue = null;

        ResourceAttributes userAttributes = new ResourceAttributes();

        // when activeState is false the activation attribute holds the inverse of the enabled flag
        if (activeState) {
            // With activeState true and the account enabled this gives the string "true"; with
            // activeState false the same account gives "false".
            isActiveValue = (saasUserData.isAccountEnabled()) + "";
        } else {
            isActiveValue = (!saasUserData.isAccountEnabled()) + "";
        }

        // This also changes the caller's user data, so populate, which reads only keys present
        // there, later refills the activation entry with this value.
        saasUserData.addAttribute(activationAttributeName, isActiveValue);
        userAttributes.add(activationAttributeName, isActiveValue);

        for (String attributeKey : attributes.keySet()) {

            if (attributeExistsInSaasUserData(saasUserData, attributeKey)) {
                // The empty string only marks the key as wanted; populate fills a key only where
                // it finds a non-null entry.
                userAttributes.add(attributeKey, new String());
            }
        }

        userAttributes = populate(saasUserData, userAttributes);

        return userAttributes;
    }

    private ResourceAttributes populate(SaasUserData saasUserData, ResourceAttributes userAttributes) {
        Set<String> attributeKeys = saasUserData.getAttributeMap().keySet();
        for (String key : attributeKeys) {
            if (userAttributes.get(key) != null) {
                userAttributes.add(key, (List) saasUserData.getAttributeValues(key));
            }
        }
        return userAttributes;
    }

    private boolean attributeExistsInSaasUserData(SaasUserData saasUserData, String attributeKey) {
        return (saasUserData.getAttributeFirstValue(attributeKey) != null);
    }
}
