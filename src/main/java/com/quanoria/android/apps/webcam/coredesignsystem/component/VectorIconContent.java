package com.quanoria.android.apps.webcam.coredesignsystem.component;

/**
 * Composable lambda that draws an icon from the captured vector with no content description; kind
 * only tells callers apart.
 */
public final class VectorIconContent implements functions.BiValueCallback {
    public final int kind;
    public final androidx.compose.ui.graphics.vector.f_2 icon;

    public VectorIconContent(androidx.compose.ui.graphics.vector.f_2 icon, int kind) {
        this.kind = kind;
        this.icon = icon;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                androidx.compose.runtime.m_2 composerImpl;
                // Low bits equal to 2 mean no inputs changed, so when the composer can skip, O()
                // skips the group instead of drawing.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.m_2) composer).B()) {
                    composerImpl.O();
                } else {
                    // Passes null as content description, so accessibility services get no label
                    // for this icon.
                    androidx.compose.material3.c0.b(this.icon, null, null, 0L, composer, 0, 12);
                }
                return lang.Unit2.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                androidx.compose.runtime.m_2 composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.m_2) composer).B()) {
                    composerImpl.O();
                } else {
                    androidx.compose.material3.c0.b(this.icon, null, null, 0L, composer, 0, 12);
                }
                return lang.Unit2.INSTANCE;
            }
            default: {
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                androidx.compose.runtime.m_2 composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.m_2) composer).B()) {
                    composerImpl.O();
                } else {
                    androidx.compose.material3.c0.b(this.icon, null, null, 0L, composer, 0, 12);
                }
                return lang.Unit2.INSTANCE;
            }
        }
    }
}
