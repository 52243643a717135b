package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a GetMembersOfGroupRequest.
 */
public class GetMembersOfGroupResponse extends Response {
}
