/*
 * Lets a group model return its underlying Group resource to callers.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.resource.Group;

public interface SaasGroup
{
    Group getCplGroup();
}
