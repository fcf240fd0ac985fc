/*
 * Groups three callbacks around one stored object, chosen by kind. Kinds 0 and 1 cast the object
 * to MapDownloadViewModel and launch the completion or cancel coroutine block in its
 * viewModelScope, returning Unit at once. Any other kind casts it to CameraState and returns the
 * map's BoundingBox, or null.
 */
package com.quanoria.android.apps.map;

import com.evritec.osmandcompose.CameraState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.osmdroid.views.MapView;

public final class MapBoundingBoxAction implements Function0<Object> {
    // 0 completes, 1 cancels the download, anything else returns the map's bounding box.
    public final int kind;
    /**
     * The type must match kind: MapDownloadViewModel for 0 and 1, CameraState otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object component1;

    public MapBoundingBoxAction(Object component1, int kind) {
        this.kind = kind;
        this.component1 = component1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
                MapDownloadViewModel mapViewModel = (MapDownloadViewModel) this.component1;
                // The launch does not wait for the block, so the work may still be running after
                // invoke returns.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mapViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, MapDownloadItemViewModelOnCompletedKt.onCompletedBlock(mapViewModel));
                return Unit.INSTANCE;
            case 1:
                MapDownloadViewModel mapViewModel2 = (MapDownloadViewModel) this.component1;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mapViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, MapDownloadItemViewModelOnCancelKt.onCancelBlock(mapViewModel2));
                return Unit.INSTANCE;
            default:
                MapView c2 = ((CameraState) this.component1).getMap();
                // This returns null while the camera state has no map attached. Callers must treat
                // a null box as "no area available".
                return c2 != null ? c2.getBoundingBox() : null;
        }
    }

}
