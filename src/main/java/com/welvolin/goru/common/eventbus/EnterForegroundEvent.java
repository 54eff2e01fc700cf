/*
 * Carries no data; the type alone marks this Event.
 */
package com.welvolin.goru.common.eventbus;

public class EnterForegroundEvent extends Event {

}
