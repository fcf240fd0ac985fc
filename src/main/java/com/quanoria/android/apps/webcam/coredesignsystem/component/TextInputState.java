package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds the current text value of a text input, initially empty.
 */
public final class TextInputState {
    /**
     * Starts as an empty string, and the Q_2.f policy decides when a new value counts as a change.
     */
    public final MutableState<String> text =
            SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
}
