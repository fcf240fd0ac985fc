/*
 * Pairs a Boolean with a long duration and compares by value. Two instances are equal when their
 * values are equal and Duration.areEqual holds for their durations; toString renders the duration
 * through Duration.format. value must be non-null, because equals and hashCode call methods on it
 * and would throw NullPointerException otherwise.
 */
package timing;

public final class TimedValue {

    public final Boolean value;

    public final long duration;

    public TimedValue(Boolean value, long duration) {
        this.value = value;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimedValue)) {
            return false;
        } else {
            TimedValue timedValue = (TimedValue) other;
            if (!this.value.equals(timedValue.value)) {
                return false;
            } else if (!Duration.areEqual(this.duration, timedValue.duration)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the value's hash with the duration's. For value true (hash 1231) and duration
        // 5, the result is 1231 × 31 + 5 = 38166.
        int valueHash = value.hashCode() * 31;
        int staticInit = Duration.STATIC_INIT;
        return valueHash + Long.hashCode(duration);
    }

    @Override
    public final String toString() {
        return "TimedValue(value=" + value + ", duration=" + Duration.format(duration) + ")";
    }
}
