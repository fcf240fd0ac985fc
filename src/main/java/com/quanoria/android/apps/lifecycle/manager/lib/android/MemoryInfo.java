package com.quanoria.android.apps.lifecycle.manager.lib.android;

import java.util.Arrays;

import org.osmdroid.tileprovider.modules.q_2;

/**
 * Memory information; used memory and the free fraction are derived in toString.
 */
public final class MemoryInfo {
    /**
     * Both values are raw byte counts; formatting happens only in toString.
     */
    public final long maxMemory;
    public final long freeMemory;

    public MemoryInfo(long maxMemory, long freeMemory) {
        this.maxMemory = maxMemory;
        this.freeMemory = freeMemory;
    }

    @Override
    public String toString() {
        String maxFormatted = q_2.j(maxMemory);
        String freeFormatted = q_2.j(freeMemory);
        // Used memory is derived, for example 512 MB max and 128 MB free gives 384 MB used.
        String usedFormatted = q_2.j(maxMemory - freeMemory);
        // Free fraction, not percent: 128 of 512 prints as 0.25 (with a locale-dependent
        // separator); a zero max gives NaN or Infinity.
        Object[] formatArgs = new Object[] {(double) freeMemory / maxMemory};
        String percentageFormatted = String.format("%.2f", Arrays.copyOf(formatArgs, 1));
        return "MemoryInfo(maxMemory=" + maxFormatted +
                ", freeMemory=" + freeFormatted +
                ", usedMemory=" + usedFormatted +
                ", " + "freeMemoryPercentage=" + percentageFormatted + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemoryInfo)) {
            return false;
        }
        MemoryInfo other = (MemoryInfo) o;
        if (maxMemory != other.maxMemory) {
            return false;
        }
        return freeMemory == other.freeMemory;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, matching the two fields compared in equals.
        int result = Long.hashCode(maxMemory) * 31;
        return Long.hashCode(freeMemory) + result;
    }
}
