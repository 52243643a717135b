/*
 * Contract shared by all builders: one set of parameters in, one Request out.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.request.Request;

public interface RequestBuilder {

    Request build(RequestParameters parameters);
}
