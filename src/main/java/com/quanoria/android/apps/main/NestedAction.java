/*
 * Compose callback that either runs a wrapped Function0 at once or first asks
 * AdvertHelper.adsManager to show an advert. In the second case it hands show a new NestedAction
 * whose kind runs the same action directly. Kinds 0, 3, 4, 8, 9, 10 and any value above 12 or
 * below 0 run the action. Kinds 1, 2, 5, 6, 7, 11 and 12 go through the ads manager.
 * TripScaffoldContent builds kinds 11 and 12 around its back and done actions.
 */
package com.quanoria.android.apps.main;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

/**
 * Runs the wrapped action; some kinds show an advert first and run it afterwards.
 */
public final class NestedAction implements kotlin.jvm.functions.Function0 {
    /**
     * Each advert kind maps to a direct-run follow-up kind: 1 to 4, 2 to 3, 5 to 9, 6 to 8, 7 to
     * 10, 11 to 13 and 12 to 0.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public NestedAction(int kind, kotlin.jvm.functions.Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                action.invoke();
                yield kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                // Every advert branch throws IllegalArgumentException when no ads manager is set,
                // so the wrapped action never runs in that case.
                AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                if (adsManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The follow-up instance shares the same action reference. Whether and when it
                // runs depends on what show does with its third argument.
                adsManager.show(null, null, new NestedAction(4, action));
                yield kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                if (adsManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                adsManager.show(null, null, new NestedAction(3, action));
                yield kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                action.invoke();
                yield kotlin.Unit.INSTANCE;
            }
            case 4 -> {
                action.invoke();
                yield kotlin.Unit.INSTANCE;
            }
            case 5 -> {
                AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                if (adsManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                adsManager.show(null, null, new NestedAction(9, action));
                yield kotlin.Unit.INSTANCE;
            }
            case 6 -> {
                AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                if (adsManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                adsManager.show(null, null, new NestedAction(8, action));
                yield kotlin.Unit.INSTANCE;
            }
            case 7 -> {
                AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                if (adsManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                adsManager.show(null, null, new NestedAction(10, action));
                yield kotlin.Unit.INSTANCE;
            }
            case 8 -> {
                action.invoke();
                yield kotlin.Unit.INSTANCE;
            }
            case 9 -> {
                action.invoke();
                yield kotlin.Unit.INSTANCE;
            }
            case 10 -> {
                action.invoke();
                yield kotlin.Unit.INSTANCE;
            }
            case 11 -> {
                AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                if (adsManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Kind 13 has no case of its own; it falls to default, which runs the action
                // directly.
                adsManager.show(null, null, new NestedAction(13, action));
                yield kotlin.Unit.INSTANCE;
            }
            case 12 -> {
                AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                if (adsManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The follow-up kind here is 0, which also runs the action directly.
                adsManager.show(null, null, new NestedAction(0, action));
                yield kotlin.Unit.INSTANCE;
            }
            default -> {
                action.invoke();
                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
