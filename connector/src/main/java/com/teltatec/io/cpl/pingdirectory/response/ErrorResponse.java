package com.teltatec.io.cpl.pingdirectory.response;

/**
 * The response to a request that failed before the worker could answer it.
 */
public class ErrorResponse extends Response {
}
