// Stand-in for PingFederate's SDK class SaasPluginException.
package com.teltatec.provisioner.sdk;

/**
 * A failed plug-in operation; the host retries it when it is retryable.
 */
public class SaasPluginException extends Exception {

    private static final long serialVersionUID = 1L;

    private final boolean retryable;

    public SaasPluginException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
