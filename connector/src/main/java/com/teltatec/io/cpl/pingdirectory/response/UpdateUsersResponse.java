package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The attempts of a UpdateUsersRequest.
 */
public class UpdateUsersResponse extends UsersResponse {
}
