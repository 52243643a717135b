/*
 * Contract for metadata builders that each produce an Attributes collection.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;

public interface AttributeBuilder {
    Attributes build();
}
