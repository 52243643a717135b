/*
 * Abstract hook that takes a resolved JavaType with its JDK Type, bindings and factory, and
 * returns a JavaType.
 */
package com.fasterxml.jackson.pingdirectory.databind.type;

import com.fasterxml.jackson.pingdirectory.databind.JavaType;

import java.lang.reflect.Type;

public abstract class TypeModifier
{
    public abstract JavaType modifyType(JavaType type, Type jdkType,
            TypeBindings bindings, TypeFactory typeFactory);
}
