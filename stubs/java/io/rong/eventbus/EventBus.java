/*
 * Stand-in for the event bus bundled with RongCloud IMKit (the kit can't be had). The code only
 * posts to it; nothing subscribes to it, so a post reaches no one.
 */
package io.rong.eventbus;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
    }
}
