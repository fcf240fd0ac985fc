package com.quanoria.android.apps.map;

import com.evritec.osmandcompose.b_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.osmdroid.views.d_2;

/**
 * component1 is a view model for kinds 0 and 1 and the map state for any other kind.
 */
public final class MapBoundingBoxAction implements Function0<Object> {
    // 0 completes, 1 cancels the download, anything else returns the map's bounding box.
    public final int kind;
    public final Object component1;

    public MapBoundingBoxAction(Object component1, int kind) {
        this.kind = kind;
        this.component1 = component1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
                MapDownloadItemViewModel mapViewModel = (MapDownloadItemViewModel) this.component1;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mapViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MapDownloadItemViewModel$onCompleted$1(mapViewModel, null));
                return Unit.INSTANCE;
            case 1:
                MapDownloadItemViewModel mapViewModel2 = (MapDownloadItemViewModel) this.component1;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mapViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MapDownloadItemViewModel$onCancel$1(mapViewModel2, null));
                return Unit.INSTANCE;
            default:
                // Returns null while the map view is absent; download callers rely on this to
                // skip.
                d_2 c2 = ((b_2) this.component1).e;
                return c2 != null ? c2.getBoundingBox() : null;
        }
    }

}
