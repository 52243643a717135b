package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a CreateGroupsRequest.
 */
public class CreateGroupsResponse extends Response {
}
