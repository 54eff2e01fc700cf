package com.welvolin.goru.common.eventbus;

/**
 * Abstract base with no members, so subclasses only need to extend it.
 */
public abstract class Event {

    // Base type for events posted on the event bus.
}
