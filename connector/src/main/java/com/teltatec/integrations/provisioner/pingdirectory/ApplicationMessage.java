package com.teltatec.integrations.provisioner.pingdirectory;

/**
 *This enum defines an API for application messages producing a consistent response throughout the application to clients.
 * 
 */
public enum ApplicationMessage {

	WARN("000"),
	
	/*
	 * Resource not found
	 * 
	 */
	ERR_RESOURCE_NOT_FOUND("001"),
	
	/*
	 * Service returns 500
	 * 
	 */
	ERR_SERVER_ERROR("002"),
	
	/*
	 * Service rate limiting error
	 * 
	 */
	ERR_RATE_LIMITED("003"),
	
	
	ERR_BAD_REQUEST("004"),
	
	
	ERR_CONFLICT("005"),
	
	
	/*
	 * Represents an internal processing error related to an unknown individual and/or account status.
	 * For example, unable to handle a request for a user who does not have an account.
	 * 
	 */
	ERR_UNKNOWN_STATE("006"),
	
	
	ERR_FORBIDDEN("007")
	;

	/**
	 * Each constant holds a distinct three-digit number, and WARN uses "000".
	 */
	private String messageNumber;
    public static final String APP_MESSAGE_CODE = "CPID";


	ApplicationMessage(String code){
		this.messageNumber = code;
	}


	public String getCode() {
		// The prefix and number are joined in brackets. For example, ERR_CONFLICT gives
		// "[CPID005]".
		return String.format("[%1s%2s]", APP_MESSAGE_CODE, this.messageNumber);
	}

	/**
	 * String concatenation and logging of a constant therefore print the bracketed code, not the
	 * constant's name.
	 */
	@Override
	public String toString() {
		return this.getCode();
	}

}
