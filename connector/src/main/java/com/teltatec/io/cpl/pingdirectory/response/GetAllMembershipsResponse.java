package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a GetAllMembershipsRequest.
 */
public class GetAllMembershipsResponse extends Response {
}
