package com.teltatec.prov.saas.pingdirectory.metadata;

/**
 * Makes the plug-in's {@link MetadataService}.
 */
public interface MetadataServiceFactory {

	MetadataService make();
}
