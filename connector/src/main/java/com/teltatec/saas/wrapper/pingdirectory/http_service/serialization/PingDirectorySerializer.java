/*
 * Turns any object into a JSON string for the Serializer interface, using a Jackson ObjectMapper
 * that is either created with defaults here or supplied by the caller.
 */
package com.teltatec.saas.wrapper.pingdirectory.http_service.serialization;

import com.fasterxml.jackson.pingdirectory.databind.ObjectMapper;

import shaded.com.fasterxml.jackson.core.JsonProcessingException;

public class PingDirectorySerializer implements Serializer {

	private final ObjectMapper mapper;
	
	public PingDirectorySerializer() {
		mapper = new ObjectMapper();
	}
	
	public PingDirectorySerializer(ObjectMapper mapper){
		this.mapper = mapper;
	}

	@Override
	public String serialize(Object toSerialize) throws SerializationException {
		try {
			return mapper.writeValueAsString(toSerialize);
		} catch (JsonProcessingException e) {
			// Only Jackson's message text is carried into the SerializationException.
			throw new SerializationException(e.getMessage());
		}
	}
	
}
