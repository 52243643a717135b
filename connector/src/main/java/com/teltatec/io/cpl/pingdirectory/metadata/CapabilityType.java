package com.teltatec.io.cpl.pingdirectory.metadata;

/**
 * The capabilities a worker can offer; each one names a request and its response.
 */
public enum CapabilityType {
    GET_INFO,
    GET_CONNECTION_PROFILES,
    GET_ATTRIBUTES,
    CHECK_CONNECTION,
    GET_USERS,
    GET_GROUPS,
    GET_MEMBERSHIPS,
    CREATE_USERS,
    CREATE_GROUPS,
    CREATE_MEMBERSHIPS,
    UPDATE_USERS,
    UPDATE_GROUPS,
    UPDATE_MEMBERSHIPS,
    DELETE_USERS,
    DELETE_GROUPS,
    DELETE_MEMBERSHIPS,
    GET_ALL_USERS,
    GET_CHANGED_USERS,
    GET_ALL_GROUPS,
    GET_ALL_MEMBERSHIPS,
    GET_CHANGED_GROUPS,
    GET_CHANGED_MEMBERSHIPS,
    GET_CHANGED,
    GET_MEMBERS_OF_GROUP,
    GET_MEMBERSHIPS_OF_ENTITY
}
