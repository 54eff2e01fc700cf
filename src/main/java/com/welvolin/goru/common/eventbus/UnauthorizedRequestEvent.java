/*
 * Carries no data and, unlike the other events here, does not extend Event.
 */
package com.welvolin.goru.common.eventbus;

public class UnauthorizedRequestEvent {

    public UnauthorizedRequestEvent() {
    }
}
