// Stand-in for EventBus's Logger: writes to the Android log.
package org.greenrobot.eventbus;

import android.util.Log;

import java.util.logging.Level;

public class f {
    public void b(Level level, String msg) {
        Log.println(level.intValue() >= Level.WARNING.intValue() ? Log.WARN : Log.INFO, "EventBus", msg);
    }
}
