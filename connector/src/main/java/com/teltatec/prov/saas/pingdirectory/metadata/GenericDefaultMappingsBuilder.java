/*
 * Produces identity default mappings. For each attribute key, build sets a property whose name and
 * value are both that key, so email maps to email, and logs each pair at debug level.
 */
package com.teltatec.prov.saas.pingdirectory.metadata;

import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Maps each attribute's field to the data-store attribute of the same name.
 */
public class GenericDefaultMappingsBuilder implements DefaultMappingsBuilder {

	private final Logger logger;

	public GenericDefaultMappingsBuilder(Logger logger) {
		this.logger = logger;
	}

	@Override
	public Properties build(Attributes attributes) {
		Properties properties = new Properties();
		for (String key : attributes.keySet()) {
			properties.setProperty(key, key);
			logger.debug("Default mapping: " + key + " = " + key);
		}
		return properties;
	}
}
