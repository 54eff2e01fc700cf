/*
 * Declares the GoruLog class, which has no fields or methods.
 */
package com.welvolin.goru.common.logger;

public class GoruLog {
}
