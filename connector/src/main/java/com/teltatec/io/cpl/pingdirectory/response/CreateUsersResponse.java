package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The attempts of a CreateUsersRequest.
 */
public class CreateUsersResponse extends UsersResponse {
}
