/*
 * Converts IN values to OUT and reports both types as JavaType through a TypeFactory; None is an
 * abstract Object-to-Object subtype.
 */
package com.fasterxml.jackson.pingdirectory.databind.util;

import com.fasterxml.jackson.pingdirectory.databind.JavaType;
import com.fasterxml.jackson.pingdirectory.databind.type.TypeFactory;

public interface Converter<IN,OUT>
{
    public OUT convert(IN value);

    public JavaType getInputType(TypeFactory typeFactory);
    
    public JavaType getOutputType(TypeFactory typeFactory);

    abstract class None implements Converter<Object,Object> { }
}
