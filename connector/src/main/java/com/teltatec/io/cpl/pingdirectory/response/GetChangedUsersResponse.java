package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a GetChangedUsersRequest.
 */
public class GetChangedUsersResponse extends Response {
}
