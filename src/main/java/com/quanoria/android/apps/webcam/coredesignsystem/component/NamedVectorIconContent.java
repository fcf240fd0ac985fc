package com.quanoria.android.apps.webcam.coredesignsystem.component;

/**
 * Composable lambda that draws the captured vector with a content description; all kinds act the
 * same.
 */
public final class NamedVectorIconContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector vector;
    public final String contentDescription;

    public NamedVectorIconContent(androidx.compose.ui.graphics.vector.ImageVector vector, String contentDescription, int kind) {
        this.kind = kind;
        this.vector = vector;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // Skips the group only when the mask shows no change and the composer lets it
                // skip.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    androidx.compose.material3.c0.b(this.vector, this.contentDescription, null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    androidx.compose.material3.c0.b(this.vector, this.contentDescription, null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    androidx.compose.material3.c0.b(this.vector, this.contentDescription, null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
