/*
 * Immutable pairing of any payload with a datatransport Priority, compared by value. equals
 * requires both fields to be equal, and hashCode mixes the same two fields' hashes, so equal
 * events hash alike. Only priority is checked for null at construction.
 */
package app.transport;

import com.google.android.datatransport.Priority;

public final class PrioritizedEvent {

    public final Object payload;
    public final Priority priority;

    public PrioritizedEvent(Object payload, Priority priority) {
        this.payload = payload;

        // A null priority throws NullPointerException, so every built event has a priority.
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PrioritizedEvent)) {
            return false;
        }
        PrioritizedEvent event = (PrioritizedEvent) object;
        return (payload.equals(event.payload)
                && priority.equals(event.priority));
    }

    @Override
    public final int hashCode() {
        // 1000003 squared overflows int and wraps; the XOR-then-multiply steps and the final
        // multiply also use wrapping int arithmetic.
        int h = 1000003 * 1000003;
        h ^= payload.hashCode();
        h *= 1000003;
        h ^= priority.hashCode();
        return h * -721379959;
    }

    @Override
    public final String toString() {
        // code, productData and eventContext are printed as the literal null, because the class
        // holds only payload and priority.
        StringBuilder b = new StringBuilder();
        b.append("Event");
        b.append("{");

        b.append("code=");
        b.append("null, ");

        b.append("payload=");
        b.append(this.payload);
        b.append(", ");

        b.append("priority=");
        b.append(priority);
        b.append(", ");

        b.append("productData=");
        b.append("null, ");

        b.append("eventContext=");
        b.append("null");
        b.append("}");

        return b.toString();
    }
}
