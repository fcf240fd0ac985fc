package com.quanoria.android.apps.datatrip;

public interface TripMarker {
}
