package com.quanoria.android.apps.webcam.coredesignsystem.component;

/**
 * Composable lambda for an icon button that is drawn only when a vector is given; kind picks a
 * separate group key set.
 */
public final class OptionalVectorButton implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector valueCallback;
    public final kotlin.jvm.functions.Function0 onClick;

    public OptionalVectorButton(androidx.compose.ui.graphics.vector.ImageVector valueCallback, kotlin.jvm.functions.Function0 onClick,
            int kind) {
        this.kind = kind;
        this.valueCallback = valueCallback;
        this.onClick = onClick;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The change mask must be an Integer; low bits equal to 2 let the composer skip when
        // nothing changed.
        int changed = (Integer) obj2;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector vector = this.valueCallback;
                    androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composer;
                    // The icon button is only emitted when a vector is present.
                    if (vector == null) {
                        // The null and non-null branches use different group keys, so the composer
                        // treats a vector appearing or going away as a structural change.
                        group.V(-2092930406);
                    } else {
                        group.V(-2092930405);
                        // The icon content is stored under its own key in the current group, so
                        // the lambda is kept across recompositions rather than rebuilt.
                        androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.f_2.b(-54062614,
                                new VectorIconContent(vector, 1), group);
                        // onClick is passed to the button as is; with no vector it is never wired
                        // to anything.
                        androidx.compose.material3.e_2.f(this.onClick, null, false, null, null, content, group, 196608, 30);
                    }
                    // Closes the group opened by V in either branch; leaving it out would
                    // unbalance the composer's group stack.
                    group.p(false);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector vector = this.valueCallback;
                    androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composer;
                    if (vector == null) {
                        // Each kind uses its own key pair so the groups from different call sites
                        // do not collide.
                        group.V(2095720021);
                    } else {
                        group.V(2095720022);
                        androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.f_2.b(-1763063225,
                                new VectorIconContent(vector, 0), group);
                        androidx.compose.material3.e_2.f(this.onClick, null, false, null, null, content, group, 196608, 30);
                    }
                    group.p(false);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector vector = this.valueCallback;
                    androidx.compose.runtime.ComposerImpl group = (androidx.compose.runtime.ComposerImpl) composer;
                    if (vector == null) {
                        group.V(-1277350902);
                    } else {
                        group.V(-1277350901);
                        androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.f_2.b(2142767410,
                                new VectorIconContent(vector, 2), group);
                        androidx.compose.material3.e_2.f(this.onClick, null, false, null, null, content, group, 196608, 30);
                    }
                    group.p(false);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
