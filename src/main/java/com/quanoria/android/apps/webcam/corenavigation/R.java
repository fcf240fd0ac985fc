package com.quanoria.android.apps.webcam.corenavigation;

public final class R {
    private R() { }
}
