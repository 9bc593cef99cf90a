// Stand-in for stark's RxUtil: doBackground on an RxJava io thread, each emission (null too) to accept on the main thread.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {
    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        Emitter<T> emitter = new Emitter<>(callback);
        Schedulers.io().scheduleDirect(() -> {
            try {
                callback.doBackground(emitter);
            } catch (Throwable e) {
                emitter.onError(e);
            }
        });
    }

    /** Hands values to accept on the main thread; unlike RxJava's own emitter it lets null through. */
    private static final class Emitter<T> implements ObservableEmitter<T> {
        private final Callback<T> callback;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean done;

        Emitter(Callback<T> callback) {
            this.callback = callback;
        }

        @Override public void onNext(T t) { if (!done) main.post(() -> callback.accept(t)); }
        @Override public void onError(Throwable e) { done = true; Log.e("RxUtil", "doBackground failed", e); }
        @Override public void onComplete() { done = true; }
        @Override public boolean tryOnError(Throwable e) { onError(e); return true; }
        @Override public void setDisposable(Disposable d) { }
        @Override public void setCancellable(Cancellable c) { }
        @Override public boolean isDisposed() { return done; }
        @Override public ObservableEmitter<T> serialize() { return this; }
    }
}
