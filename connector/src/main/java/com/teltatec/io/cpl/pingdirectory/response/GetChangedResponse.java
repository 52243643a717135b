package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a GetChangedRequest.
 */
public class GetChangedResponse extends Response {
}
