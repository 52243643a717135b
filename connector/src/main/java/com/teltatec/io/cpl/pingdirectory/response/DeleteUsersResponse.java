package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The attempts of a DeleteUsersRequest.
 */
public class DeleteUsersResponse extends UsersResponse {
}
