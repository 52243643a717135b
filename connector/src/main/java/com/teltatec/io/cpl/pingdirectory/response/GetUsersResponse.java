package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The attempts of a GetUsersRequest.
 */
public class GetUsersResponse extends UsersResponse {
}
