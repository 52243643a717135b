package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a DeleteGroupsRequest.
 */
public class DeleteGroupsResponse extends Response {
}
