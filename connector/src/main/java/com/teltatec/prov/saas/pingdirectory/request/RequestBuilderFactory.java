/*
 * Picks the RequestBuilder for a capability type; implementations decide the mapping.
 */
package com.teltatec.prov.saas.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

public interface RequestBuilderFactory {

	public RequestBuilder make(CapabilityType capabilityType);
}
