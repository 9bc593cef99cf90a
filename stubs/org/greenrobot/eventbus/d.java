// Stand-in for EventBusException.
package org.greenrobot.eventbus;

public class d extends RuntimeException {
    public d(String message) { super(message); }
}
