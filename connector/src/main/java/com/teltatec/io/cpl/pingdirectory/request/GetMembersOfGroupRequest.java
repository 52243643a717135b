/*
 * Asks for GET_MEMBERS_OF_GROUP but names no group; its ConnectionFields map starts empty.
 */
package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for the GET_MEMBERS_OF_GROUP capability.
 */
public class GetMembersOfGroupRequest extends Request {

    public GetMembersOfGroupRequest() {
        super(CapabilityType.GET_MEMBERS_OF_GROUP);
    }
}
