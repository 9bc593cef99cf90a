// Stand-in for EventBus's AndroidComponentsImpl: a logger and main-thread support backed by the main Looper.
package org.greenrobot.eventbus.android;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.f;

public class AndroidComponentsImpl extends a {
    public static int d;

    public AndroidComponentsImpl() {
        super(new f(), task -> {
            if (Looper.myLooper() == Looper.getMainLooper()) task.run();
            else new Handler(Looper.getMainLooper()).post(task);
        });
    }
}
