// Stand-in for EventBus's SubscriberInfo (index entries; this stand-in has no index, so none exist).
package org.greenrobot.eventbus.meta;

import org.greenrobot.eventbus.l;

public interface a {
    a c();

    Class<?> b();

    l[] a();
}
