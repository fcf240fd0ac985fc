/*
 * Static providers for the coroutine main and default dispatchers. Each reads its dispatcher from
 * Dispatchers and passes it through Dagger's checkNotNullFromProvides, which throws on null,
 * before returning it.
 */
package app.coroutines.scope;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public abstract class DispatcherProvider implements Provider {

    /**
     * getMainScope returns the main dispatcher; getDefaultScope returns the default dispatcher.
     */
    public static CoroutineDispatcher getMainScope() {
        // The main dispatcher is returned under its wider CoroutineDispatcher type.
        final MainCoroutineDispatcher main = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(main);
        return main;
    }

    public static CoroutineDispatcher getDefaultScope() {
        final CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(defaultDispatcher);
        return defaultDispatcher;
    }
}
