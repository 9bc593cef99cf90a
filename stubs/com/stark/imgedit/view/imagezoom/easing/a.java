// Stand-in for EventBus's MainThreadSupport (the obfuscated type org/greenrobot/eventbus/android/a.java names): runs a task on the main thread.
package com.stark.imgedit.view.imagezoom.easing;

public interface a { void a(Runnable task); }
