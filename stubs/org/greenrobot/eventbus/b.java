// Stand-in for EventBus: subscriptions kept by event type, posted events delivered on the main thread.
package org.greenrobot.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.android.a;

public class b {
    private static final b DEFAULT = new b();
    public final m i = new m();
    public final f p = a.c != null ? a.c.a : new f();
    public final Map<Class<?>, List<n>> a_4 = new ConcurrentHashMap<>();
    public final Map<Object, List<Class<?>>> b_3 = new ConcurrentHashMap<>();

    public static b b() {
        return DEFAULT;
    }

    /** Subscribes one method of a subscriber; callers hold the bus lock. */
    public void j(Object subscriber, l method) {
        List<n> subscriptions = a_4.computeIfAbsent(method.c, k -> new CopyOnWriteArrayList<>());
        for (n s : subscriptions) {
            if (s.a == subscriber && s.b.a.equals(method.a)) {
                throw new d("Subscriber " + subscriber.getClass() + " already registered to event " + method.c);
            }
        }
        subscriptions.add(new n(subscriber, method));
        b_3.computeIfAbsent(subscriber, k -> new ArrayList<>()).add(method.c);
    }

    /** Delivers the event to every subscription of its class or a superclass, on the main thread. */
    public void post(Object event) {
        for (Class<?> type = event.getClass(); type != null; type = type.getSuperclass()) {
            List<n> subscriptions = a_4.get(type);
            if (subscriptions == null) continue;
            for (n s : subscriptions) {
                Runnable deliver = () -> {
                    if (!s.c) return;
                    try {
                        s.b.a.invoke(s.a, event);
                    } catch (Exception e) {
                        throw new d("Could not dispatch event " + event.getClass() + " to " + s.a.getClass() + ": " + e);
                    }
                };
                if (a.c != null) a.c.b.a(deliver);
                else deliver.run();
            }
        }
    }
}
