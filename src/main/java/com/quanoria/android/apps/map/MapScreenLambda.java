/*
 * Restart lambda for a map composable. It captures every argument of one call, plus the Compose
 * changed and default bit words, and replays that call when invoked. Invoke takes a composer and a
 * second argument it does not read. It casts the composer, adjusts the three changed words, and
 * calls MapScreenKt2.Map with the captured values in their original order. All fields are final,
 * so each replay uses exactly the references stored when the lambda was created.
 */
package com.quanoria.android.apps.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.Pair;
import trip.MapLayerConfig;
import app.trip.model.MapBoundsHolder;

public final class MapScreenLambda implements Function2<Object, Object, Object> {
    /**
     * Captured arguments, stored in Map's parameter order; each replay passes these exact
     * references back, so new values only take effect through a new instance.
     */
    public final Modifier modifier;
    public final boolean showUserLocation;
    public final boolean followUserLocation;
    public final Function0 onFeedbackClick;
    public final boolean isOfflineMode;
    public final Function0 onAboutClick;
    public final Function0 onOsmClick;
    public final MapLayerConfig layerConfig;
    public final Pair cameraPadding;
    public final boolean isDarkTheme;
    public final String attribution;
    public final String styleUrl;
    /**
     * A nullable boxed Long, unlike the primitive flags; null is stored and passed through as is.
     */
    public final Long downloadSize;
    public final List markers;
    public final List routes;
    public final MapRadius radius;
    public final MapBoundsHolder bounds;
    public final boolean showBadge;
    public final boolean showLoading;
    public final Pair zoomRange;
    public final boolean isInteractive;
    public final Function1 onValueChanged;
    public final MapboxAnnotationPlacement placement;
    public final MapViewModel viewModel;
    /**
     * Three changed-bit words, one per slice of Map's many parameters, as Compose spreads them
     * over several ints; they are stored raw and adjusted only in invoke.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    /**
     * Default bitmask telling Map which parameters were omitted; it is passed through untouched,
     * with no adjustment unlike the changed words.
     */
    public final int defaultFlags;

    /**
     * Copies each argument into its field with no checks; the order of the 28 parameters must line
     * up with the field list and with the call in invoke.
     */
    public MapScreenLambda(
            final Modifier modifier,
            final boolean showUserLocation,
            final boolean followUserLocation,
            final Function0 onFeedbackClick,
            final boolean isOfflineMode,
            final Function0 onAboutClick,
            final Function0 onOsmClick,
            final MapLayerConfig layerConfig,
            final Pair cameraPadding,
            final boolean isDarkTheme,
            final String attribution,
            final String styleUrl,
            final Long downloadSize,
            final List markers,
            final List routes,
            final MapRadius radius,
            final MapBoundsHolder bounds,
            final boolean showBadge,
            final boolean showLoading,
            final Pair zoomRange,
            final boolean isInteractive,
            final Function1 onValueChanged,
            final MapboxAnnotationPlacement placement,
            final MapViewModel viewModel,
            final int changedFlags,
            final int changedFlags1,
            final int changedFlags2,
            final int defaultFlags
    ) {
        this.modifier = modifier;
        this.showUserLocation = showUserLocation;
        this.followUserLocation = followUserLocation;
        this.onFeedbackClick = onFeedbackClick;
        this.isOfflineMode = isOfflineMode;
        this.onAboutClick = onAboutClick;
        this.onOsmClick = onOsmClick;
        this.layerConfig = layerConfig;
        this.cameraPadding = cameraPadding;
        this.isDarkTheme = isDarkTheme;
        this.attribution = attribution;
        this.styleUrl = styleUrl;
        this.downloadSize = downloadSize;
        this.markers = markers;
        this.routes = routes;
        this.radius = radius;
        this.bounds = bounds;
        this.showBadge = showBadge;
        this.showLoading = showLoading;
        this.zoomRange = zoomRange;
        this.isInteractive = isInteractive;
        this.onValueChanged = onValueChanged;
        this.placement = placement;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    // Recomposition restart: calls the map composable again with the captured arguments.
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // The cast throws ClassCastException if the first argument is not a Composer; the second
        // argument, changed, is never read.
        Composer composer1 = (Composer) composer;
        // OR-ing in 1 sets the force bit on the first word so the replay recomposes instead of
        // skipping; the other words keep their captured bits and only go through the same flag
        // adjustment.
        final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        final int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        final MapViewModel viewModel = this.viewModel;
        final int defaultFlags = this.defaultFlags;

        // Arguments go in captured order, with the composer between viewModel and the three
        // adjusted words, and defaultFlags last; shifting any position would hand Map the wrong
        // value.
        MapScreenKt2.Map(
                this.modifier,
                this.showUserLocation,
                this.followUserLocation,
                this.onFeedbackClick,
                this.isOfflineMode,
                this.onAboutClick,
                this.onOsmClick,
                this.layerConfig,
                this.cameraPadding,
                this.isDarkTheme,
                this.attribution,
                this.styleUrl,
                this.downloadSize,
                this.markers,
                this.routes,
                this.radius,
                this.bounds,
                this.showBadge,
                this.showLoading,
                this.zoomRange,
                this.isInteractive,
                this.onValueChanged,
                this.placement,
                viewModel,
                composer1,
                updatedChanged,
                updatedChanged1,
                updatedChanged2,
                defaultFlags
        );
        // Returns Unit because the replay has no result; the composable's output is its effect on
        // the composer.
        return Unit.INSTANCE;
    }
}
