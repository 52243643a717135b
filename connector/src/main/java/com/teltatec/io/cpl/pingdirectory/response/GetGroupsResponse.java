package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a GetGroupsRequest.
 */
public class GetGroupsResponse extends Response {
}
