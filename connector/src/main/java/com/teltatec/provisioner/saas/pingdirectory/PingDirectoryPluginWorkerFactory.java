/*
 * Declares no methods and serves only as a type name.
 */
package com.teltatec.provisioner.saas.pingdirectory;

public interface PingDirectoryPluginWorkerFactory {


}
