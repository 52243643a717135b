package com.teltatec.io.cpl.pingdirectory.response;

import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionProfiles;

/**
 * The ways the connector can connect to the target service.
 */
public class GetConnectionProfilesResponse extends Response {

    private ConnectionProfiles connectionProfiles;

    public ConnectionProfiles getConnectionProfiles() {
        return connectionProfiles;
    }

    public void setConnectionProfiles(final ConnectionProfiles connectionProfiles) {
        this.connectionProfiles = connectionProfiles;
    }
}
