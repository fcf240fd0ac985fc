/*
 * Defers a call to q_2.a, with a fixed set of arguments, until Compose invokes it with a composer;
 * enabled, onToggle, modifier and state are passed through unchanged.
 */
package com.quanoria.android.apps.settings.bluetooth;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import org.osmdroid.tileprovider.modules.q_2;

import kotlin.Unit;

public final class BluetoothToggleContent implements Function2<Object, Object, Object> {
    public final int contentKind;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onToggle;
    public final Modifier modifier;
    public final BluetoothSettingsAdapter state;
    public final int changedFlags;

    public BluetoothToggleContent(
            boolean enabled, kotlin.jvm.functions.Function0 onToggle, Modifier modifier,
            BluetoothSettingsAdapter state, int changedFlags, int contentKind) {
        this.contentKind = contentKind;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Both branches make the same call, so no value of contentKind changes the outcome.
        switch (this.contentKind) {
            case 0:
                // The lowest bit of changedFlags is set before e0 is applied, so 4 becomes 5 and 5
                // stays 5; the outer changed argument is ignored.
                q_2.a(this.enabled, this.onToggle, this.modifier, this.state, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                q_2.a(this.enabled, this.onToggle, this.modifier, this.state, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
