/*
 * Contract for builders that produce a ConnectionProfiles collection.
 */
package com.teltatec.integrations.provisioner.metadata.attribute.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionProfiles;

public interface ConnectionProfilesBuilder {
    ConnectionProfiles build();
}
