package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a GetAllGroupsRequest.
 */
public class GetAllGroupsResponse extends Response {
}
