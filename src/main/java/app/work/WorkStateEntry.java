/*
 * Mutable pair of a name and a WorkManager work state, compared and hashed on both fields.
 */
package app.work;

import androidx.work.WorkInfo;

public final class WorkStateEntry {
    public String name;
    public WorkInfo.State state;

    /**
     * The enum state is compared by identity before the name string.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkStateEntry)) {
            return false;
        }
        WorkStateEntry workStateEntry = (WorkStateEntry) obj;
        WorkInfo.State state = workStateEntry.state;
        if (this.state != state) {
            return false;
        }
        return this.name.equals(workStateEntry.name);
    }

    /**
     * The enum hash is identity-based, so this value can differ between process runs while staying
     * consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.state.hashCode() + (this.name.hashCode() * 31);
    }
}
