/*
 * Formats milliseconds as zero-padded minutes:seconds, truncating; 125999 ms gives 02:05.
 */
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** ms as "mm:ss" (minutes keep counting past 59). */
    public static String getMmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
