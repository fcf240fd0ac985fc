package app.coroutines.scope;

import bb.d_2;
import bb.e_2;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.r;

import l9.c_2;

import app.camera.util.i_2;

public abstract class DispatcherProvider implements c_2 {

    /**
     * Both methods pass d_2.b to i_2.h and then return it, so they yield the same object.
     */
    public static r getMainScope() {
        final e_2 main = G_2.a;
        final d_2 defaultDispatcher = d_2.b;
        i_2.h(defaultDispatcher);
        return defaultDispatcher;
    }

    public static r getDefaultScope() {
        final e_2 main = G_2.a;
        final d_2 defaultDispatcher = d_2.b;
        i_2.h(defaultDispatcher);
        return defaultDispatcher;
    }
}
