package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a UpdateGroupsRequest.
 */
public class UpdateGroupsResponse extends Response {
}
