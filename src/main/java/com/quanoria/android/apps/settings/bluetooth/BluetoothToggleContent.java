package com.quanoria.android.apps.settings.bluetooth;

import functions.BiValueCallback;

import androidx.compose.runtime.i_2;
import androidx.compose.ui.p_2;

import org.osmdroid.tileprovider.modules.q_2;

import lang.Unit2;

/**
 * Both content kinds make the same call, so contentKind does not change the output.
 */
public final class BluetoothToggleContent implements BiValueCallback {
    public final int contentKind;
    public final boolean enabled;
    public final functions.ActionCallback onToggle;
    public final p_2 modifier;
    public final BluetoothSettingsAdapter state;
    public final int changedFlags;

    public BluetoothToggleContent(
            boolean enabled, functions.ActionCallback onToggle, p_2 modifier,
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
        i_2 composer = (i_2) obj;
        switch (this.contentKind) {
            case 0:
                // Sets bit 0 on the stored changedFlags before passing them through c_2.e0. For
                // example, flags 6 become 7 and flags 7 stay 7.
                q_2.a(this.enabled, this.onToggle, this.modifier, this.state, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1));
                return Unit2.INSTANCE;
            default:
                q_2.a(this.enabled, this.onToggle, this.modifier, this.state, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1));
                return Unit2.INSTANCE;
        }
    }
}
