/*
 * Holds one attribute's values as strings, copied in order from the collection given to the
 * constructor.
 */
package com.teltatec.io.cpl.pingdirectory.resource;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The values of one attribute.
 */
public class Values extends ArrayList<String> {

    private static final long serialVersionUID = 1L;

    public Values(final Collection<String> values) {
        super(values);
    }
}
