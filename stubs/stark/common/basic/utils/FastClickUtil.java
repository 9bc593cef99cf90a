// Stand-in for stark's FastClickUtil: refuses a click within 500 ms of the last accepted one.
package stark.common.basic.utils;

public class FastClickUtil {
    private static long sLastClick;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (Math.abs(now - sLastClick) < 500) return true;
        sLastClick = now;
        return false;
    }
}
