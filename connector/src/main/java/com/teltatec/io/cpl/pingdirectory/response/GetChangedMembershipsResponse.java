package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a GetChangedMembershipsRequest.
 */
public class GetChangedMembershipsResponse extends Response {
}
