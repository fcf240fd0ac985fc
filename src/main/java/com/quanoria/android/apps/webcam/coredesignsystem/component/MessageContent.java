package com.quanoria.android.apps.webcam.coredesignsystem.component;

/**
 * Composable lambda that shows a Message with the captured strings; all three kinds run the same
 * code.
 */
public final class MessageContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final String stringValue;
    public final String title;

    public MessageContent(String stringValue, String title, int kind) {
        this.kind = kind;
        this.stringValue = stringValue;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // obj2 is the change mask the caller passes, so it must be an Integer or the unboxing
        // fails.
        int changed = (Integer) obj2;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.ComposerImpl composerImpl;
                // Skip when nothing changed and the composer allows skipping.
                if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    Components.Message(0, composer, null, this.stringValue, this.title);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    Components.Message(0, composer, null, this.stringValue, this.title);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    Components.Message(0, composer, null, this.stringValue, this.title);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
