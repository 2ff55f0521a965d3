/*
 * App-wide, thread-safe click throttle shared through one static time stamp.
 */
package stark.common.basic.utils;

import android.os.SystemClock;

/** Debounce: a click within 500 ms of the last accepted one is a fast click. */
public class FastClickUtil {

    private static long sLastClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The first click is always accepted. For example, after a click accepted at 1000 ms, a
        // click at 1300 is fast and one at 1600 is accepted, because rejected clicks leave
        // sLastClick unchanged.
        if (sLastClick != 0 && now >= sLastClick && now - sLastClick < 500) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
