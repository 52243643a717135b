/*
 * Feeds status codes to PingDirectoryValidator and checks the exception type, code prefix and
 * retryable flag that each status maps to. validateFullRequest separates resource errors
 * (ResourceNotFoundException, ResourceNotModifiedException) from service errors.
 * validateServiceOnlyRequest reports a failure such as 404 as a ServiceException.
 */
package com.teltatec.saas.wrapper.pingdirectory.http_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltatec.io.cpl.pingdirectory.exception.ResourceException;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotFoundException;
import com.teltatec.io.cpl.pingdirectory.exception.ResourceNotModifiedException;
import com.teltatec.io.cpl.pingdirectory.exception.ServiceException;
import com.teltatec.io.cpl.pingdirectory.resource.User;

import org.junit.Test;

/**
 * The status of a directory response, mapped to the error the plug-in reports.
 */
public class PingDirectoryValidatorTest {

    /**
     * JUnit 4 makes a new test instance per test method, so each test gets its own validator.
     */
    private final Validator validator = new PingDirectoryValidator();

    /**
     * Returns null when the status passes; the instanceof checks that follow then fail, because
     * null is an instance of nothing.
     */
    private Exception fullRequestError(int status) {
        try {
            // The User and the "{}" body stay the same for every call, so only the status decides
            // the outcome.
            validator.validateFullRequest(new User(), status, "{}");
            return null;
        } catch (ServiceException | ResourceException e) {
            return e;
        }
    }

    private static void assertServiceError(Exception e, String code, boolean retryable) {
        // The type is checked first; String.valueOf keeps the assertion message readable when e is
        // null.
        assertTrue(String.valueOf(e), e instanceof ServiceException);
        assertTrue(e.getMessage(), e.getMessage().startsWith(code));
        assertEquals(retryable, ((ServiceException) e).isRetryable());
    }

    @Test
    public void successPasses() throws Exception {
        validator.validateFullRequest(new User(), 200, "{}");
        // A 204 with an empty body is accepted, as well as 200 and 201.
        validator.validateFullRequest(new User(), 204, "");
        validator.validateServiceOnlyRequest(201, "{}");
    }

    @Test
    public void resourceErrorsOfAFullRequest() {
        Exception notFound = fullRequestError(404);
        assertTrue(notFound instanceof ResourceNotFoundException);
        assertTrue(notFound.getMessage().startsWith("[CPID001]"));

        // 409 and 400 both map to ResourceNotModifiedException but carry different codes, CPID005
        // and CPID004.
        Exception conflict = fullRequestError(409);
        assertTrue(conflict instanceof ResourceNotModifiedException);
        assertTrue(conflict.getMessage().startsWith("[CPID005]"));

        Exception badRequest = fullRequestError(400);
        assertTrue(badRequest instanceof ResourceNotModifiedException);
        assertTrue(badRequest.getMessage().startsWith("[CPID004]"));
    }

    @Test
    public void serviceErrorsAndWhichAreRetryable() {
        // Authentication failures (401, 403) are not retryable, while 429 (CPID003) and 5xx
        // (CPID002) are retryable.
        assertServiceError(fullRequestError(401), "[CPID007]", false);
        assertServiceError(fullRequestError(403), "[CPID007]", false);
        assertServiceError(fullRequestError(429), "[CPID003]", true);
        assertServiceError(fullRequestError(500), "[CPID002]", true);
        assertServiceError(fullRequestError(503), "[CPID002]", true);
    }

    @Test
    public void everyFailureOfAServiceOnlyRequestIsAServiceError() {
        try {
            // A 404 on a service-only request gives a ServiceException with the same CPID001 code
            // as in the full request, and it is not retryable.
            validator.validateServiceOnlyRequest(404, "{}");
            fail("a 404 must fail");
        } catch (ServiceException e) {
            assertServiceError(e, "[CPID001]", false);
        }
    }
}
