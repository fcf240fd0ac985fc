package dev.shreyaspatil.permissionFlow.watchmen;

import dev.shreyaspatil.permissionFlow.d_2;

import kotlinx.coroutines.flow.L_2;
import kotlinx.coroutines.flow.Z_2;
import kotlinx.coroutines.flow.j_2;

public final class a_2 {
    public final Z_2 a;
    public final L_2 b;

    public a_2(d_2 d_) {
        // a is built from d_ by j_2.c; b wraps that same a, so both reflect one source.
        a = j_2.c(d_);
        b = new L_2(a);
    }
}
