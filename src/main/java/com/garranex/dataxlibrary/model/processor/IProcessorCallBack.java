package com.garranex.dataxlibrary.model.processor;

/**
 * The two-argument send carries the type on success and the text on some failures.
 */
public interface IProcessorCallBack {	
	public void send(int statuCode, String type);
        public void send(int statuCode, String text, int code);
        public void send(int statusCode, String type, String text, int code);
}
