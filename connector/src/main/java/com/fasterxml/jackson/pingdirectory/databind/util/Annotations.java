/*
 * Lookup of an annotation by its class, plus a count of the annotations held.
 */
package com.fasterxml.jackson.pingdirectory.databind.util;

import java.lang.annotation.Annotation;

public interface Annotations
{
    public <A extends Annotation> A get(Class<A> acls);

    public int size();
}
