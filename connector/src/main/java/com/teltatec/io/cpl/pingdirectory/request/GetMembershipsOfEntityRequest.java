/*
 * Asks for GET_MEMBERSHIPS_OF_ENTITY but names no entity; its ConnectionFields map starts new and
 * empty.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_MEMBERSHIPS_OF_ENTITY capability.
 */
public class GetMembershipsOfEntityRequest extends Request {

    public GetMembershipsOfEntityRequest() {
        super(CapabilityType.GET_MEMBERSHIPS_OF_ENTITY);
    }
}
