/*
 * Contract for anything that yields a relative REST path template.
 */
package com.teltatec.saas.wrapper.pingdirectory.request_builder;

public interface RestEndpoint {

	String getEndpoint();
	
}
