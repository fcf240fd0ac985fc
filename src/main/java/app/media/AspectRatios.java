/*
 * Decides whether a frame size matches an aspect ratio, either exactly or within 16 pixels of a
 * 16-aligned dimension. isSizeSupported rejects a null ratio and accepts a reduced exact match. It
 * rejects sizes below the minimum frame area, then calls isNearRatio against whichever dimension
 * is aligned.
 */
package app.media;

import android.util.Rational;
import android.util.Size;

import app.sizes.FrameLimits;

import app.util.CollectionUtils;

public abstract class AspectRatios {
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    // Whether value scaled by the ratio lies within 16 of the 16-aligned length.
    public static boolean isNearRatio(int value, int alignedLength, Rational rational) {
        boolean aligned = alignedLength % 16 == 0;
        CollectionUtils.checkArgument(aligned);
        // Example: value 1080, alignedLength 1920 and ratio 16/9 give d = 1920, which lies inside
        // the open range (1904, 1936), so the result is true. The lower bound is clamped at zero
        // for small lengths.
        double d = (double)(value * rational.getNumerator()) / (double)rational.getDenominator();
        return d > (double)Math.max((int)0, (int)(alignedLength - 16)) && d < (double)(alignedLength + 16);
    }

    public static boolean isSizeSupported(Size size, Rational rational) {
        boolean hasRatio = rational != null;
        Size minSize = FrameLimits.MIN_SIZE;
        boolean supported = false;
        if (hasRatio) {
            boolean matches = true;
            // Rational reduces its terms, so 1920x1080 equals 16/9 and is accepted here without
            // any alignment test.
            if (!rational.equals(new Rational(size.getWidth(), size.getHeight()))) {
                if (size.getWidth() * size.getHeight() < FrameLimits.getArea(minSize)) {
                    return false;
                }
                int width = size.getWidth();
                int height = size.getHeight();
                Rational inverse = new Rational(rational.getDenominator(), rational.getNumerator());
                boolean result;
                // With both dimensions aligned, height minus 16 is tried against the width, then
                // width minus 16 against the height with the inverse ratio. Once past the area
                // check, 1920x1088 at 16/9 passes the first test, since 1072 * 16 / 9 is about
                // 1905.8.
                if (width % 16 == 0 && height % 16 == 0) {
                    result = AspectRatios.isNearRatio(Math.max((int)0, (int)(height - 16)), width, rational);
                    if (!result && !(result = AspectRatios.isNearRatio(Math.max((int)0, (int)(width - 16)), height, inverse))) {
                        matches = false;
                    }
                    result = matches;
                } else {
                    if (width % 16 == 0) {
                        return AspectRatios.isNearRatio(height, width, rational);
                    }
                    if (height % 16 == 0) {
                        return AspectRatios.isNearRatio(width, height, inverse);
                    }
                    result = false;
                }
                return result;
            }
            supported = true;
        }
        return supported;
    }
}
