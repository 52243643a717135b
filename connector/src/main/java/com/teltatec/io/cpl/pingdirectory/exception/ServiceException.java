package com.teltatec.io.cpl.pingdirectory.exception;

/**
 * The target service could not serve the request at all; a retryable one may pass when tried again.
 */
public class ServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    private final boolean retryable;

    public ServiceException(final String message) {
        this(message, false);
    }

    public ServiceException(final String message, final boolean retryable) {
        super(message);
        this.retryable = retryable;
    }

    public String getFormattedMessage() {
        return getMessage();
    }

    public boolean isRetryable() {
        return retryable;
    }
}
