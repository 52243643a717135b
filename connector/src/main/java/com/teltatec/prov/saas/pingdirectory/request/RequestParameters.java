/*
 * Common input for all builders; user builders cast it to UserRequestParameters.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;

public interface RequestParameters {

    ConnectionFields getConnectionFields();
}
