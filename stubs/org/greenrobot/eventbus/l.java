// Stand-in for EventBus's SubscriberMethod: the method and its event type.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;

public class l {
    public final Method a;
    public final Class<?> c;

    public l(Method method, Class<?> eventType) {
        a = method;
        c = eventType;
    }
}
