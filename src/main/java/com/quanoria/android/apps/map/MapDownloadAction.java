/*
 * Gates and starts a map area download. Kind 1, or any nonzero kind, shows an advert through the
 * shared viewer and passes a kind-0 copy with the same fields as the completion action. Kind 0
 * checks the subscription first: unsubscribed users get lockedState set to true. Subscribed users
 * in WIFI_ONLY mode on a cellular connection get wifiOnlyState set to true. Otherwise the
 * bounding-box provider is queried, and a non-null box starts a download coroutine whose Job is
 * handed to the view model. Each branch logs a different analytics event.
 */
package com.quanoria.android.apps.map;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import analytics.AnalyticsTracker;

import com.app.corecommontracker.extension.ConnectionType;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode;

import app.compose.lambda.SubscriptionGate;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import logging.AnalyticsLogger;

import network.StringResources;

import org.osmdroid.util.BoundingBox;

public final class MapDownloadAction implements Function0<Object> {

    /**
     * Every field is copied unchanged into the kind-0 copy, so both phases share the same state
     * objects and view model.
     */
    public final MapDownloadMode downloadMode;
    public final Context context;
    public final Function0 boundingBoxProvider;
    public final MutableState lockedState;
    public final MutableState wifiOnlyState;
    public final MapDownloadViewModel itemViewModel;
    public final String mapId;
    public final String mapName;
    public final Long mapSize;
    // 0 starts the download, anything else shows the advert first.
    public final int kind;

    /**
     * Note that mapName comes before mapId. Both are Strings, so passing them in the wrong order
     * compiles but swaps them; the default branch keeps this order.
     */
    public MapDownloadAction(MapDownloadMode downloadMode,
                             Context context,
                             Function0 boundingBoxProvider,
                             MutableState lockedState,
                             MutableState wifiOnlyState,
                             MapDownloadViewModel itemViewModel,
                             String mapName,
                             String mapId,
                             Long mapSize,
                             int kind) {
        this.kind = kind;
        this.downloadMode = downloadMode;
        this.context = context;
        this.boundingBoxProvider = boundingBoxProvider;
        this.lockedState = lockedState;
        this.wifiOnlyState = wifiOnlyState;
        this.itemViewModel = itemViewModel;
        this.mapName = mapName;
        this.mapId = mapId;
        this.mapSize = mapSize;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The subscription check comes first, so unsubscribed users never reach the
                // connectivity check or the bounding-box provider.
                if (!SubscriptionGate.isSubscribed()) {
                    AnalyticsLogger.log(AnalyticsTracker.defaultTracker, "ActionMapDownloadLocked");
                    Boolean value = true;
                    lockedState.setValue(value);
                } else {
                    AnalyticsLogger.log(AnalyticsTracker.defaultTracker, "ActionMapDownloadUnlocked");
                    MapDownloadMode mode = MapDownloadMode.WIFI_ONLY;
                    // The download is blocked only when both conditions hold. Example: WIFI_ONLY
                    // on a Wi-Fi connection, or any other mode on cellular, proceeds to the
                    // download.
                    if (downloadMode == mode &&
                            StringResources.getConnectionType(context) == ConnectionType.CELLULAR) {
                        Boolean value = true;
                        wifiOnlyState.setValue(value);
                    } else {
                        // The provider is evaluated here, when the action runs, not when the
                        // action was built, and its result must be a BoundingBox or null.
                        BoundingBox box = (BoundingBox) boundingBoxProvider.invoke();
                        // A null box ends the action with no download and no state change.
                        if (box != null) {
                            MapDownloadViewModel viewModel = itemViewModel;
                            kotlinx.coroutines.CoroutineScope lifecycleScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                            String name = mapName;
                            Long size = mapSize;
                            String id = mapId;
                            // Launch returns immediately. The returned Job is stored through
                            // setDownloadJob and holds the block built from the box, name, id and
                            // size.
                            viewModel.setDownloadJob(kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, MapDownloadItemViewModelDownloadKt.downloadBlock(viewModel, box, name, id, size)));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                AdvertViewerImpl viewer = AdvertHelper.adsManager;
                // With no advert manager set, this throws IllegalArgumentException and no download
                // path runs.
                if (viewer == null) throw new IllegalArgumentException("Required value was null.");
                MapDownloadViewModel viewModel = itemViewModel;
                String id = mapId;
                Long size = mapSize;
                MapDownloadMode mode = downloadMode;
                Context context = this.context;
                Function0 boundingBoxValue = boundingBoxProvider;
                MutableState locked = lockedState;
                MutableState wifiOnly = wifiOnlyState;
                String name = mapName;
                // The copy uses kind 0, so the gate and download run only when the viewer invokes
                // the completion, and no second advert is shown.
                viewer.show(null, null,
                        new MapDownloadAction(mode, context, boundingBoxValue, locked, wifiOnly,
                                viewModel, name, id, size, 0));
                return Unit.INSTANCE;
        }

    }
}
