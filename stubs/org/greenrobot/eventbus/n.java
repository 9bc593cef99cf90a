// Stand-in for EventBus's Subscription: a subscriber object and one of its methods.
package org.greenrobot.eventbus;

public class n {
    public final Object a;
    public final l b;
    public volatile boolean c = true;

    public n(Object subscriber, l method) {
        a = subscriber;
        b = method;
    }
}
