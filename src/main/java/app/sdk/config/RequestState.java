/*
 * Read-only view of a request: its priority, its retry count and six boolean status checks.
 */
package app.sdk.config;

public interface RequestState {
    int getPriority();
    int getRetryCount();
    boolean isCancelled();
    boolean isExpired();
    boolean isFinished();
    boolean isPaused();
    boolean isReady();
    boolean isValid();
}
