package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a CreateMembershipsRequest.
 */
public class CreateMembershipsResponse extends Response {
}
