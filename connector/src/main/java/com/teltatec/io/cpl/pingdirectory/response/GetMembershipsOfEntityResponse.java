package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a GetMembershipsOfEntityRequest.
 */
public class GetMembershipsOfEntityResponse extends Response {
}
