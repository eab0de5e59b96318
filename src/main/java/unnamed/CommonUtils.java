/*
 * Two static helpers: a fixed access flag and a minutes-and-seconds formatter.
 */
package unnamed;

import java.util.Locale;

public class CommonUtils {
    // 本版本没有免费访问，故事须购买解锁
    public static boolean isFreeAccess() {
        return false;
    }

    // 毫秒转为 mm:ss
    public static String formatTime(long millis) {
        // e.g. 125500 ms gives 125 s, shown as "02:05"; minutes are not wrapped at 60.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
