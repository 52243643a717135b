/*
 * Supplies default attribute mappings by delegating unchanged to the generic builder; the build
 * override adds no behaviour of its own.
 */
package com.teltatec.provisioner.saas.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.metadata.Attributes;
import com.teltatec.prov.saas.pingdirectory.metadata.DefaultMappingsBuilder;
import com.teltatec.prov.saas.pingdirectory.metadata.GenericDefaultMappingsBuilder;

import java.util.Properties;

import org.apache.log4j.Logger;

public class PingDirectoryDefaultMappingsBuilder extends GenericDefaultMappingsBuilder implements DefaultMappingsBuilder{

    private static final String SAAS_PREFIX = "saas.";

    /**
     * The logger is passed straight to the generic builder.
     */
    public PingDirectoryDefaultMappingsBuilder(Logger logger) {
		super(logger);
	}

    private static final String AD_PREFIX = "directory.activedirectory.";

    @Override
	public Properties build(Attributes attributes) {
		return super.build(attributes);
	}

}
