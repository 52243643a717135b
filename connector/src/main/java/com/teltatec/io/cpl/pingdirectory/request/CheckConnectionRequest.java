package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks the worker to check that the target service can be reached with the given settings.
 */
public class CheckConnectionRequest extends Request {

    public CheckConnectionRequest(final ConnectionFields connectionFields) {
        super(CapabilityType.CHECK_CONNECTION, connectionFields);
    }
}
