/*
 * Lets a user model return its underlying User resource.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.resource.User;

public interface SaasUser
{
    User getCplUser();
}
