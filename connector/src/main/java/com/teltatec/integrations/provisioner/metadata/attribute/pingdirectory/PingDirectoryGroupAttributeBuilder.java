package com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;

/**
 * Group attributes are always empty: every call returns a new, empty Attributes.
 */
public class PingDirectoryGroupAttributeBuilder implements AttributeBuilder {
    @Override
    public Attributes build() {

        return new Attributes();
    }
}
