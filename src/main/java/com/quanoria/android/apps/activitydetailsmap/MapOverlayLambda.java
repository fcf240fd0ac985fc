package com.quanoria.android.apps.activitydetailsmap;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.m_2;

import callbacks.BiValueCallback;
import callbacks.ValueCallback;

import app.format.TemperatureFormatter;

import lang.Unit2;

import N3.MapDetailsUi;

/**
 * Content lambda that draws the map details body with the stored data and callbacks.
 */
public final class MapOverlayLambda implements BiValueCallback {

    public final MapDetailsUi data;
    public final boolean isBoat;
    public final TemperatureFormatter chartSelection;
    public final ValueCallback onToggle;
    public final ValueCallback onDismiss;

    public MapOverlayLambda(MapDetailsUi data, boolean isBoat, TemperatureFormatter chartSelection, ValueCallback onToggle, ValueCallback onDismiss) {
        this.data = data;
        this.isBoat = isBoat;
        this.chartSelection = chartSelection;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        m_2 composerImpl;
        // Skip when nothing changed and the composer allows skipping
        if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (m_2) composer).B()) {
            composerImpl.O();
        } else {
            MapDetailsUi mapDetailsUi = this.data;
            ValueCallback toggle = this.onToggle;
            ValueCallback dismiss = this.onDismiss;
            // Passes no modifier and a zero change mask, so every argument is treated as possibly
            // changed.
            ActivityDetailsMapScreenKt.MapContent(mapDetailsUi, this.isBoat, this.chartSelection, toggle, dismiss, null, composer, 0);
        }
        return Unit2.INSTANCE;
    }
}
