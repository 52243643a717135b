package com.teltatec.io.cpl.pingdirectory.request;

import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;

/**
 * Asks for one page of all users; the page fields say where the page starts and how long it is.
 */
public class GetAllUsersRequest extends Request {

    private final PageFields pageFields;

    public GetAllUsersRequest(final ConnectionFields connectionFields, final PageFields pageFields) {
        super(CapabilityType.GET_ALL_USERS, connectionFields);
        this.pageFields = pageFields;
    }

    public PageFields getPageFields() {
        return pageFields;
    }
}
