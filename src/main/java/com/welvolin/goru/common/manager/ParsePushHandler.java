/*
 * Declares the ParsePushHandler class, which has no fields or methods.
 */
package com.welvolin.goru.common.manager;

public class ParsePushHandler {
}
