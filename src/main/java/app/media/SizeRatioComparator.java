/*
 * Ranks candidates for a best fit. In mode 0, aspect ratios become rectangles inside a box sized
 * by the target ratio's numerator and denominator. They are compared by whether they cover the
 * reference ratio's rectangle, preferring the smallest covering one and otherwise the largest
 * overlap. The mode-1 constructor stores two comparators for chained comparison.
 */
package app.media;

import android.graphics.RectF;
import android.util.Rational;

import app.video.cache.SemanticsNodeComparator;

import java.util.Comparator;

// Mode 0 orders aspect ratios by how well their rects cover the reference rect;
// mode 1 applies the reference comparator and breaks ties on the nodes' `c` field.
public final class SizeRatioComparator implements Comparator {

    public final int mode;

    public final Object reference;

    public final Object target;

    public SizeRatioComparator(Comparator comparator, SemanticsNodeComparator nodeComparator) {
        this.mode = 1;
        this.reference = comparator;
        this.target = nodeComparator;
    }

    public SizeRatioComparator(Rational rational, Rational targetRatio) {
        this.mode = 0;
        // The target must be set before rectForRatio is called, because rectForRatio reads it; a
        // null target falls back to 4:3.
        this.target = targetRatio == null ? new Rational(4, 3) : targetRatio;
        this.reference = rectForRatio(rational);
    }

    /**
     * All rects start at the origin, so the smaller width times the smaller height equals their
     * intersection area.
     */
    public static float overlapArea(RectF first, RectF second) {
        return (first.width() < second.width() ? first.width() : second.width())
                * (first.height() < second.height() ? first.height() : second.height());
    }

    public RectF rectForRatio(Rational rational) {
        // Fits the ratio inside the target box. With target 4:3, ratio 16:9 is wider and gives 4
        // by 4*9/16 = 2.25, while 1:1 is narrower and gives 3 by 3.
        if (rational.floatValue() == ((Rational) this.target).floatValue()) {
            return new RectF(0.0f, 0.0f, ((Rational) this.target).getNumerator(),
                    ((Rational) this.target).getDenominator());
        }
        if (rational.floatValue() > ((Rational) this.target).floatValue()) {
            return new RectF(0.0f, 0.0f, ((Rational) this.target).getNumerator(),
                    ((float) ((Rational) this.target).getNumerator() * rational.getDenominator())
                            / rational.getNumerator());
        }
        return new RectF(0.0f, 0.0f, ((float) ((Rational) this.target).getDenominator() * rational.getNumerator())
                / rational.getDenominator(), ((Rational) this.target).getDenominator());
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.mode) {
            case 0:
                Rational first = (Rational) o;
                Rational second = (Rational) o2;
                int n = 0;
                if (!first.equals(second)) {
                    RectF firstRect = this.rectForRatio(first);
                    RectF secondRect = this.rectForRatio(second);
                    RectF rectF = (RectF) this.reference;
                    boolean firstCovers = firstRect.width() >= rectF.width()
                            && firstRect.height() >= rectF.height();
                    boolean secondCovers = secondRect.width() >= rectF.width()
                            && secondRect.height() >= rectF.height();
                    // Example with target 4:3 and reference 16:9 (4 by 2.25): 4:3 maps to 4 by 3
                    // and covers it, while 1:1 maps to 3 by 3 and does not, so 4:3 sorts first.
                    // Between two covering rects, the smaller area comes first.
                    if (firstCovers && secondCovers) {
                        n = (int) Math.signum(firstRect.width() * firstRect.height()
                                - secondRect.width() * secondRect.height());
                    } else if (firstCovers) {
                        n = -1;
                    } else if (secondCovers) {
                        n = 1;
                    } else {
                        // When neither rect covers the reference, the sign is negated so the
                        // larger overlap sorts first.
                        n = -(int) Math.signum(overlapArea(firstRect, rectF)
                                - overlapArea(secondRect, rectF));
                    }
                }
                return n;
            default:
                break;
        }
        // Mode 1 needs both objects to be SemanticsNode values, since ties cast them to read their
        // c field.
        int compare = ((Comparator) this.reference).compare(o, o2);
        if (compare == 0) {
            compare = ((SemanticsNodeComparator) this.target)
                    .compare(((androidx.compose.ui.semantics.SemanticsNode) o).c,
                            ((androidx.compose.ui.semantics.SemanticsNode) o2).c);
        }
        return compare;
    }
}
