/*
 * Connector worker that adds nothing to the generic worker. It only passes the low-level worker
 * and the request builder factory to the parent constructor.
 */
package com.teltatec.provisioner.saas.pingdirectory;

import com.teltatec.io.cpl.pingdirectory.IWorker;
import com.teltatec.prov.saas.pingdirectory.CPLv3PluginWorker;
import com.teltatec.prov.saas.pingdirectory.request.RequestBuilderFactory;

public class PingDirectoryPluginWorker extends CPLv3PluginWorker {

    public PingDirectoryPluginWorker(IWorker worker, RequestBuilderFactory requestBuilderFactory) {
        super(worker, requestBuilderFactory);
    }
}
