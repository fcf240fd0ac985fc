/*
 * The failure side of Either, carrying one Exception; equality and hashing are delegated to that
 * exception.
 */
package app.result;

public final class FailureResult extends Either {

    public final Exception error;

    public FailureResult(Exception error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FailureResult)) return false;
        FailureResult that = (FailureResult) o;
        // error must be non-null, since both equals and hashCode dereference it.
        return this.error.equals(that.error);
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "Left(dataL=" + error + ")";
    }
}
