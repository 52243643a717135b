/*
 * Runs PingDirectoryWorker end to end through doWork, sending each capability request to a local
 * directory server that is started before every test and stopped after it. Each test builds its
 * requests from the shared connectionFields and casts the Response to the type it expects for that
 * capability. Service errors are checked on the response and resource errors on each UserAttempt.
 * Most user tests first make a user with create and then act on the id it returns, so they fail
 * too if creating users breaks.
 */
package com.teltatec.integrations.provisioner.pingdirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.pingdirectory.metadata.AttributeMetadata;
import com.teltatec.io.cpl.pingdirectory.metadata.AttributeType;
import com.teltatec.io.cpl.pingdirectory.metadata.CapabilityType;
import com.teltatec.io.cpl.pingdirectory.metadata.ConnectionProfile;
import com.teltatec.io.cpl.pingdirectory.request.CheckConnectionRequest;
import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.request.CreateUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.DeleteUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetAllUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetAttributesRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetConnectionProfilesRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetGroupsRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetInfoRequest;
import com.teltatec.io.cpl.pingdirectory.request.GetUsersRequest;
import com.teltatec.io.cpl.pingdirectory.request.PageFields;
import com.teltatec.io.cpl.pingdirectory.request.UpdateUsersRequest;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceUniqueId;
import com.teltatec.io.cpl.pingdirectory.resource.User;
import com.teltatec.io.cpl.pingdirectory.response.CheckConnectionResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetAllUsersResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetAttributesResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetConnectionProfilesResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetGroupsResponse;
import com.teltatec.io.cpl.pingdirectory.response.GetInfoResponse;
import com.teltatec.io.cpl.pingdirectory.response.Response;
import com.teltatec.io.cpl.pingdirectory.response.UserAttempt;
import com.teltatec.io.cpl.pingdirectory.response.UsersResponse;
import com.teltatec.stubs.directory.DirectoryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The worker's own jobs through {@code doWork}, against the directory stand-in.
 */
public class PingDirectoryWorkerTest {

    private DirectoryServer directory;
    /**
     * JUnit makes a new test instance for each test method, so a password changed in
     * connectionFields by one test does not carry into the next.
     */
    private final PingDirectoryWorker worker = new PingDirectoryWorker();
    private final ConnectionFields connectionFields = new ConnectionFields();

    @Before
    public void start() throws Exception {
        // These credentials must match the ones put into connectionFields below; the refusal cases
        // work by replacing the password after this match has been set up.
        directory = new DirectoryServer(0, "/api/directory", "admin", "secret");
        directory.start();
        // The base URL is read from the running server rather than written here, so the tests hold
        // no fixed address.
        connectionFields.put("Base URL", directory.getBaseUrl());
        connectionFields.put("Username", "admin");
        connectionFields.put("Password", "secret");
    }

    @After
    public void stop() {
        directory.stop();
    }

    /**
     * Takes names and values in pairs: user("7", "title", "X") gives id 7 with title set to the
     * one value X. An odd number of arguments fails on namesAndValues[i + 1], and a repeated name
     * keeps its last value because each add replaces the one before.
     */
    private static User user(String id, String... namesAndValues) {
        ResourceAttributes attributes = new ResourceAttributes();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            attributes.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        return new User(attributes, new ResourceUniqueId(id));
    }

    /** Checks the response holds no error and gives its one user attempt. */
    private static UserAttempt attempt(Response response) {
        assertTrue(response.getServiceExceptions().isEmpty());
        // Only the first attempt is checked, since each request here carries one user; a response
        // that is not a UsersResponse fails this cast.
        UserAttempt attempt = ((UsersResponse) response).getUserAttempts().get(0);
        assertTrue(attempt.getResourceExceptions().isEmpty());
        return attempt;
    }

    private String create(String userName) {
        // The user is sent with a null id, and the id is taken from the user the worker returns,
        // so later steps use the id the server gave.
        User created = attempt(worker.doWork(new CreateUsersRequest(connectionFields,
                user(null, "userName", userName, "title", "Engineer", "active", "true")))).getUser();
        return created.getResourceUniqueId().getId();
    }

    @Test
    public void infoConnectionProfilesAndAttributes() {
        GetInfoResponse info = (GetInfoResponse) worker.doWork(new GetInfoRequest());
        assertEquals("PingDirectory", info.getInformation().getKey());

        ConnectionProfile profile = ((GetConnectionProfilesResponse) worker.doWork(new GetConnectionProfilesRequest()))
                .getConnectionProfiles().get(0);
        // The connection fields are listed in order, so these index checks also fix where Username
        // and Password sit among the seven.
        assertEquals("Username", profile.getConnectionAttributes().get(2).getKey());
        assertEquals("Password", profile.getConnectionAttributes().get(3).getKey());
        assertEquals(7, profile.getConnectionAttributes().size());

        AttributeMetadata metadata = ((GetAttributesResponse) worker.doWork(new GetAttributesRequest()))
                .getAttributeMetadata();
        assertEquals(9, metadata.getCapabilities().size());
        assertTrue(metadata.getCapabilities().contains(CapabilityType.GET_ALL_USERS));
        assertTrue(metadata.getUserAttributes().get("userName").isRequiredOnCreate());
        assertTrue(metadata.getUserAttributes().get("password").isSensitive());
        assertEquals(AttributeType.BOOLEAN, metadata.getUserAttributes().get("active").getType());
    }

    @Test
    public void checkConnection() {
        assertTrue(worker.doWork(new CheckConnectionRequest(connectionFields)).getServiceExceptions().isEmpty());

        connectionFields.put("Password", "wrong");
        CheckConnectionResponse refused = (CheckConnectionResponse) worker.doWork(new CheckConnectionRequest(connectionFields));
        // A wrong password does not throw out of doWork; it comes back as a service exception
        // whose formatted message starts with this code.
        assertTrue(refused.getServiceExceptions().get(0).getFormattedMessage().startsWith("[CPID007]"));
    }

    @Test
    public void createUsers() {
        String id = create("bjensen");

        User stored = attempt(worker.doWork(new GetUsersRequest(connectionFields, user(id)))).getUser();
        assertEquals("bjensen", stored.getResourceAttributes().getValueOf("userName"));
    }

    @Test
    public void getUsersByIdOrUserName() {
        String id = create("bjensen");

        assertEquals("Engineer", attempt(worker.doWork(new GetUsersRequest(connectionFields, user(id))))
                .getUser().getResourceAttributes().getValueOf("title"));
        // With an empty id, the lookup goes by userName and must still find the id the create
        // returned.
        assertEquals(id, attempt(worker.doWork(new GetUsersRequest(connectionFields, user("", "userName", "bjensen"))))
                .getUser().getResourceUniqueId().getId());

        // This does not go through attempt, which would fail on the resource exception expected
        // here: a missing user gives a null user and a ResourceNotFoundException.
        UserAttempt missing = ((UsersResponse) worker.doWork(new GetUsersRequest(connectionFields,
                user("", "userName", "nobody")))).getUserAttempts().get(0);
        assertNull(missing.getUser());
        assertTrue(missing.getResourceExceptions().get(0) instanceof ResourceNotFoundException);
    }

    @Test
    public void updateUsers() {
        String id = create("bjensen");

        User updated = attempt(worker.doWork(new UpdateUsersRequest(connectionFields,
                user(id, "userName", "bjensen", "title", "Director")))).getUser();
        assertEquals("Director", updated.getResourceAttributes().getValueOf("title"));
        assertEquals(id, updated.getResourceUniqueId().getId());

        // This user is created without active, so the next check shows that an update which leaves
        // active out does not set it.
        String unsetActiveId = attempt(worker.doWork(new CreateUsersRequest(connectionFields,
                user(null, "userName", "jsmith")))).getUser().getResourceUniqueId().getId();
        updated = attempt(worker.doWork(new UpdateUsersRequest(connectionFields,
                user(unsetActiveId, "userName", "jsmith", "title", "Director")))).getUser();
        assertNull(updated.getResourceAttributes().getValueOf("active"));
    }

    @Test
    public void deleteUsers() {
        String id = create("bjensen");

        attempt(worker.doWork(new DeleteUsersRequest(connectionFields, user(id))));

        // After a delete, a get by the same id must report the user as not found rather than
        // return it.
        UserAttempt gone = ((UsersResponse) worker.doWork(new GetUsersRequest(connectionFields, user(id))))
                .getUserAttempts().get(0);
        assertTrue(gone.getResourceExceptions().get(0) instanceof ResourceNotFoundException);
    }

    @Test
    public void getAllUsersPageByPage() {
        create("first");
        create("second");
        create("third");
        PageFields pageFields = new PageFields();
        // The first page starts at 1 and holds 2 users, so it returns first and second with next
        // startIndex 3 (1 + 2). Fed back as it is, the second page returns only third, with next
        // startIndex 4 (3 + 1).
        pageFields.put("startIndex", "1");
        pageFields.put("itemsPerPage", "2");

        GetAllUsersResponse page = (GetAllUsersResponse) worker.doWork(new GetAllUsersRequest(connectionFields, pageFields));
        assertEquals(2, page.getUsers().size());
        assertEquals("first", page.getUsers().get(0).getResourceAttributes().getValueOf("userName"));
        assertEquals("3", page.getPageFields().get("startIndex"));

        // The page fields from the response are passed straight into the next request, which is
        // how a caller moves from page to page.
        page = (GetAllUsersResponse) worker.doWork(new GetAllUsersRequest(connectionFields, page.getPageFields()));
        assertEquals(1, page.getUsers().size());
        assertEquals("third", page.getUsers().get(0).getResourceAttributes().getValueOf("userName"));
        assertEquals("4", page.getPageFields().get("startIndex"));

        connectionFields.put("Password", "wrong");
        // On a refused page the users list is empty rather than null, and the failure is carried
        // as a service exception.
        page = (GetAllUsersResponse) worker.doWork(new GetAllUsersRequest(connectionFields, new PageFields()));
        assertTrue(page.getUsers().isEmpty());
        assertTrue(page.getServiceExceptions().get(0).getFormattedMessage().startsWith("[CPID007]"));
    }

    @Test
    public void unsupportedCapabilityIsAnErrorResponse() {
        // The request carries no connection fields. An unsupported capability still gets the
        // response type that matches the request, not an ErrorResponse, with its failure carried
        // as a service exception.
        Response response = worker.doWork(new GetGroupsRequest());

        assertTrue(response instanceof GetGroupsResponse);
        assertTrue(response.getServiceExceptions().get(0).getFormattedMessage().contains("GET_GROUPS is not supported"));
    }
}
