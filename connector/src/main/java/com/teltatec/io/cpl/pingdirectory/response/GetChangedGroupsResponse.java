package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a GetChangedGroupsRequest.
 */
public class GetChangedGroupsResponse extends Response {
}
