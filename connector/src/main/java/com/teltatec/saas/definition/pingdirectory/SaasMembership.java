/*
 * Lets a membership model return its underlying Membership resource.
 */
package com.teltatec.saas.definition.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.resource.Membership;

public interface SaasMembership
{
    Membership getCplMembership();
}
