package com.teltatec.saas.wrapper.pingdirectory.http_service.serialization;

/**
 * Responsible for serializing an object to JSON
 * 
 */
public interface Serializer {

	/**
	 * This will take the given object and return a JSON
	 * representation
	 * 
	 * @param toSerialize The object to be serialized to JSON
	 * @return A string in JSON that represents the original object
	 * @throws SerializationException If the object cannot be serialized
	 */
	String serialize(Object toSerialize) throws SerializationException;
	
}
