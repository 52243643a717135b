/*
 * Carries the connector's provisioner information. The field stays null until setInformation runs,
 * and failures travel in the Response base's service exception list.
 */
package com.teltatec.io.cpl.pingdirectory.response;

import com.teltatec.io.cpl.pingdirectory.metadata.ProvisionerInformation;

/**
 * The information about the connector.
 */
public class GetInfoResponse extends Response {

    private ProvisionerInformation information;

    public ProvisionerInformation getInformation() {
        return information;
    }

    public void setInformation(final ProvisionerInformation information) {
        this.information = information;
    }
}
