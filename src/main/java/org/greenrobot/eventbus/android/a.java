package org.greenrobot.eventbus.android;

import com.blankj.utilcode.util.k;

import org.greenrobot.eventbus.f;

/**
 * Abstract holder for two final references; the static c is built once, when the class is first
 * loaded.
 */
public abstract class a {
    /**
     * Shared instance; stays null when the implementation is unavailable or can't be created.
     */
    public static final a c;

    static {
        // Use a temporary variable to keep c final
        a instance;
        // If k.c() is false, AndroidComponentsImpl is never touched and c stays null. Any
        // Throwable during reflective creation also yields null, so class loading never fails
        // here.
        if (k.c()) {
            try {
                instance = AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignore) {
                // Ignored
                instance = null;
            }
        } else {
            instance = null;
        }
        c = instance;
    }

    public final f a;
    public final com.stark.imgedit.view.imagezoom.easing.a b;

    public a(f a, com.stark.imgedit.view.imagezoom.easing.a b) {
        this.a = a;
        this.b = b;
    }
}
