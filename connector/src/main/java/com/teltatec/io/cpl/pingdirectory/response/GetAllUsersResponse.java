package com.teltatec.io.cpl.pingdirectory.response;

import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.resource.Users;

/**
 * One page of users, with the page fields that ask for the next page.
 */
public class GetAllUsersResponse extends Response {

    private final Users users;
    private final PageFields pageFields;

    public GetAllUsersResponse() {
        this(new Users(), new PageFields());
    }

    public GetAllUsersResponse(final Users users, final PageFields pageFields) {
        this.users = users;
        this.pageFields = pageFields;
    }

    public Users getUsers() {
        return users;
    }

    public PageFields getPageFields() {
        return pageFields;
    }
}
