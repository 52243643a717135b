package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The answer to a connection check: it passed when it holds no service error.
 */
public class CheckConnectionResponse extends Response {
}
