package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a DeleteMembershipsRequest.
 */
public class DeleteMembershipsResponse extends Response {
}
