package app.coroutines.scope;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public abstract class DispatcherProvider implements Provider {

    /**
     * Both methods pass d_2.b to i_2.h and then return it, so they yield the same object.
     */
    public static CoroutineDispatcher getMainScope() {
        final MainCoroutineDispatcher main = Dispatchers.getMain();
        final CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(defaultDispatcher);
        return defaultDispatcher;
    }

    public static CoroutineDispatcher getDefaultScope() {
        final MainCoroutineDispatcher main = Dispatchers.getMain();
        final CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(defaultDispatcher);
        return defaultDispatcher;
    }
}
