package com.teltatec.io.cpl.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.request.Request;
import com.teltatec.io.cpl.pingdirectory.response.Response;

/**
 * The IWorker interface defines the behavior of the Meta Connectors worker bee classes.
 */
public interface IWorker {
    /**
     * Worker implements this as final, so subclasses change behaviour through its per-capability
     * handlers instead.
     */
    public Response doWork(Request request);
}
