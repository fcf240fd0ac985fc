package com.quanoria.android.apps.webcam.coredesignsystem.component;

/**
 * Composable lambda that draws an icon from the captured vector with no content description; kind
 * only tells callers apart.
 */
public final class VectorIconContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;

    public VectorIconContent(androidx.compose.ui.graphics.vector.ImageVector icon, int kind) {
        this.kind = kind;
        this.icon = icon;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // Low bits equal to 2 mean no inputs changed, so when the composer can skip, O()
                // skips the group instead of drawing.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    // Passes null as content description, so accessibility services get no label
                    // for this icon.
                    androidx.compose.material3.c0.b(this.icon, null, null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    androidx.compose.material3.c0.b(this.icon, null, null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    androidx.compose.material3.c0.b(this.icon, null, null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
