/*
 * Unchecked exception that carries a message, a cause, or both; because it is a RuntimeException,
 * callers need not declare or catch it.
 */
package com.garranex.dataxlibrary.controller.utility;

public class CustomException extends RuntimeException {	
	public CustomException(String Exception) {
		super(Exception);
	}

	public CustomException(String Exception, Throwable cause) {
		super(Exception, cause);
	}

	public CustomException(Throwable cause) {
		super(cause);
	}
}
