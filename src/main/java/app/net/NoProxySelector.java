/*
 * A ProxySelector singleton. It answers every non-null URI with a one-element list holding
 * Proxy.NO_PROXY and ignores reports of failed connections.
 */
package app.net;

import app.collections.CollectionsUtils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * A proxy selector that always returns {@code no_proxy}.
 */
public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    /**
     * This method is empty, so a failed connection never changes what later select calls return.
     */
    @Override
    public final void connectFailed(URI uri, SocketAddress address, IOException failure) {

    }

    @Override
    public final List<Proxy> select(URI uri) {
        // Null is rejected with IllegalArgumentException, as the ProxySelector contract asks.
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        return CollectionsUtils.singletonList(Proxy.NO_PROXY);
    }
}
