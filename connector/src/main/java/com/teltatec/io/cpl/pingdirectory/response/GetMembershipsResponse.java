package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a GetMembershipsRequest.
 */
public class GetMembershipsResponse extends Response {
}
