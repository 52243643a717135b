package com.teltatec.saas.wrapper.pingdirectory.http_service;

import org.shaded.pingdirectory.apache.impl.client.CloseableHttpClient;
import org.shaded.pingdirectory.apache.impl.client.HttpClients;

/**
 * Makes the HTTP clients that talk to the PingOne Directory.
 */
public class PingDirectoryHttpClientFactory {

	/**
	 * @return a new HTTP client, to be closed by the caller
	 */
	public CloseableHttpClient make() {
		return HttpClients.createDefault();
	}

}
