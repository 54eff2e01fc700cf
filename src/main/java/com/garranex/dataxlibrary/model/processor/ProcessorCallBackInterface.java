/*
 * Receives a request's HTTP status, response type, text and response code.
 */
package com.garranex.dataxlibrary.model.processor;

public interface ProcessorCallBackInterface {
	public void send(int statusCode, String message, String text, int code);
}
