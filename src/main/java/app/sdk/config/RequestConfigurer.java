/*
 * Declares operations that each act on a given RequestState: applying settings, cache or defaults,
 * marking it ready, resetting it, and setting its enabled flag, listener, priority, range, retry
 * count, size or timeouts.
 */
package app.sdk.config;

import callback.RequestListener;

public interface RequestConfigurer {

    void apply(RequestState request);

    void applyCache(RequestState request);

    void applyDefaults(RequestState request);

    void markReady(RequestState request);

    void reset(RequestState request);

    void setEnabled(RequestState request, boolean enabled);

    void setListener(RequestState request, RequestListener listener);

    void setPriority(RequestState request, int priority);

    void setRange(RequestState request, int interval, int maxLen, int gap);

    void setRetryCount(RequestState request, int count);

    void setSize(RequestState request, int maxWidth, int maxHeight);

    void setTimeout(RequestState request, long timeoutMs);

    void setTimeouts(RequestState request, long connectTimeoutMs, long readTimeoutMs);
}
