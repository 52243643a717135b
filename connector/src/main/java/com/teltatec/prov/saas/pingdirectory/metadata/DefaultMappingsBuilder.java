package com.teltatec.prov.saas.pingdirectory.metadata;

import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;

import java.util.Properties;

/**
 * Builds the plug-in's default attribute mappings from the user attributes.
 */
public interface DefaultMappingsBuilder {

	Properties build(Attributes attributes);
}
