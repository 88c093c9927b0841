package org.greenrobot.eventbus;

/** Stand-in for the shrunk EventBus name: hands on to the served EventBus 3.2.0. */
public class c {
    private final EventBus bus;

    private c(EventBus bus) {
        this.bus = bus;
    }

    /** getDefault */
    public static c c() {
        return new c(EventBus.getDefault());
    }

    /** unregister */
    public void q(Object subscriber) {
        bus.unregister(subscriber);
    }
}
