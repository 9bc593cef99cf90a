// Stand-in for EventBus's SubscriberMethodFinder: finds public one-argument @j methods by reflection.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class m {
    public static final Map<Class<?>, List<l>> a_4 = new ConcurrentHashMap<>();

    public a c() {
        return new a();
    }

    public void a(a findState) {
        for (Method method : findState.e.getDeclaredMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.isAnnotationPresent(j.class) && Modifier.isPublic(method.getModifiers()) && params.length == 1
                    && findState.a(method, params[0])) {
                findState.a.add(new l(method, params[0]));
            }
        }
    }

    public List<l> b(a findState) {
        return new ArrayList<>(findState.a);
    }

    public static class a {
        public final List<l> a = new ArrayList<>();
        public Class<?> e;
        public boolean f;
        public org.greenrobot.eventbus.meta.a g;
        private final Set<String> signatures = new HashSet<>();

        /** True the first time a name and event type is seen, so a subclass override hides its super method. */
        public boolean a(Method method, Class<?> eventType) {
            return signatures.add(method.getName() + ">" + eventType.getName());
        }

        public void c() {
            e = f ? null : e.getSuperclass();
            String name = e == null ? "" : e.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                e = null;
            }
        }
    }
}
