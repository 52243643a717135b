package com.teltatec.saas.wrapper.pingdirectory.http_service.serialization;

/**
 * Thrown when an object cannot be serialized to JSON.
 */
public class SerializationException extends Exception {

	private static final long serialVersionUID = 1L;

	public SerializationException(String message) {
		super(message);
	}

}
