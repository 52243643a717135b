package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a UpdateMembershipsRequest.
 */
public class UpdateMembershipsResponse extends Response {
}
