/*
 * Immutable holder for three doubles with value-based equals, hashCode and toString.
 */
package com.quanoria.android.apps.uichart;

/**
 * Holds the highest, lowest and middle values.
 */
public final class HighestLowestMiddle {
    public final double highest;
    public final double lowest;
    public final double middle;

    public HighestLowestMiddle(double highest, double lowest, double middle) {
        this.highest = highest;
        this.lowest = lowest;
        this.middle = middle;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as (highest*31 + lowest)*31 + middle, in the same field order
        // that equals compares.
        int result = (Double.hashCode(highest) * 31 + Double.hashCode(lowest)) * 31;
        return Double.hashCode(middle) + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HighestLowestMiddle)) {
            return false;
        }
        HighestLowestMiddle other = (HighestLowestMiddle) o;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(highest, other.highest) != 0) {
            return false;
        }
        if (Double.compare(lowest, other.lowest) != 0) {
            return false;
        }
        return Double.compare(middle, other.middle) == 0;
    }

    @Override
    public final String toString() {
        return "HighestLowestMiddle(highest=" + highest + ", lowest=" + lowest + ", middle=" + middle + ")";
    }
}
