/*
 * Static helpers for a media player UI: a clamped percentage, a minutes:seconds label, and
 * toggling of system UI visibility flags on a view.
 */
package util;

import android.os.Build;
import android.view.View;

public abstract class MediaUtils {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static int percent(long numerator, long denominator) {
        int percent = 0;
        if (denominator > 0) {
            // Uses double arithmetic, then truncates and clamps to 0–100. For example, 1 of 3
            // gives 33, 5 of 4 is capped at 100, and a denominator of zero or less gives 0.
            percent = (int) (numerator * 1d / denominator * 100d);
        }
        return Math.min(Math.max(0, percent), 100);
    }

    public static String formatDuration(long duration) {
        StringBuilder builder = new StringBuilder();
        long minute = duration / 60000;
        // The % 3600000 step does not change the result, since 60000 divides 3600000, and minutes
        // are not wrapped into hours. So 3,725,000 gives minute 62, second 5, and the label
        // "62:05"; 65,000 gives "01:05".
        long second = duration % 3600000 % 60000 / 1000;

        if (minute >= 10) {
            builder.append(minute);
        } else if (minute > 0) {
            builder.append(0).append(minute);
        } else {
            builder.append("00");
        }

        builder.append(":");

        if (second >= 10) {
            builder.append(second);
        } else if (second > 0) {
            builder.append(0).append(second);
        } else {
            builder.append("00");
        }

        return builder.toString();
    }

    public static void setFullscreen(View view, boolean isFullscreen) {
        // A null view is ignored; a value of 0 clears all the flags this method sets.
        if (view == null) return;
        if (!isFullscreen) {
            view.setSystemUiVisibility(0);
        } else {
            // Hide the system bars; newer versions use immersive sticky mode
            if (sdkVersion >= 19) {
                view.setSystemUiVisibility(3846);
            } else if (sdkVersion >= 16) {
                view.setSystemUiVisibility(5);
            } else {
                view.setSystemUiVisibility(1);
            }
        }
    }
}
