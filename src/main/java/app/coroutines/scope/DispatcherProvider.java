package app.coroutines.scope;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public abstract class DispatcherProvider implements Provider {

    /**
     * getMainScope returns the main dispatcher; getDefaultScope passes d_2.b to i_2.h and then returns it.
     */
    public static CoroutineDispatcher getMainScope() {
        final MainCoroutineDispatcher main = Dispatchers.getMain();
        final CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(main);
        return main;
    }

    public static CoroutineDispatcher getDefaultScope() {
        final MainCoroutineDispatcher main = Dispatchers.getMain();
        final CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(defaultDispatcher);
        return defaultDispatcher;
    }
}
