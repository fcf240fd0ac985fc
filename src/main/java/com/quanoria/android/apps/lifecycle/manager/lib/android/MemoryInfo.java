/*
 * Immutable pair of byte counts, maximum and free, compared by value. toString shows both in
 * mebibytes, together with the used amount and the free share to two decimals.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

import java.util.Arrays;

/**
 * Memory information; used memory and the free fraction are derived in toString.
 */
public final class MemoryInfo {
    public final long maxMemory;
    public final long freeMemory;

    public MemoryInfo(long maxMemory, long freeMemory) {
        this.maxMemory = maxMemory;
        this.freeMemory = freeMemory;
    }

    /**
     * Byte count in mebibytes, e.g. 536870912 gives "512.0 MB".
     */
    private static String formatBytes(long bytes) {
        return String.format("%.1f MB", bytes / (1024.0 * 1024.0));
    }

    @Override
    public String toString() {
        String maxFormatted = formatBytes(maxMemory);
        String freeFormatted = formatBytes(freeMemory);
        // Used is max minus free. The constructor doesn't check their order, so a free value above
        // max gives a negative result.
        String usedFormatted = formatBytes(maxMemory - freeMemory);
        // The cast makes this a floating division: 268435456 free of 536870912 gives 0.5, not 0. A
        // zero max gives NaN when free is also zero, and Infinity otherwise.
        Object[] formatArgs = new Object[] {(double) freeMemory / maxMemory};
        // The "%.2f" pattern uses the default locale, so 0.5 prints as "0.50" or "0,50" depending
        // on the device.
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
        // Combines the two field hashes with the usual multiplier of 31, consistent with equals
        // comparing both fields.
        int result = Long.hashCode(maxMemory) * 31;
        return Long.hashCode(freeMemory) + result;
    }
}
