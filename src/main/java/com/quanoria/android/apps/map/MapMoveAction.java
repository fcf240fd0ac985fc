package com.quanoria.android.apps.map;

import core.Unit;

import functions.ActionCallback;

/**
 * action always runs first, before the view model update or the second callback.
 */
public final class MapMoveAction implements ActionCallback {
    // 0 notifies the map view model of a move, anything else runs the second callback.
    public final int kind;
    public final ActionCallback action;
    public final Object owner;

    public MapMoveAction(int kind, ActionCallback action, Object v1) {
        this.kind = kind;
        this.action = action;
        this.owner = v1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
                action.invoke();
                // Kind 0 requires owner to be a map view model; other kinds require it to be a
                // callback.
                MapViewModel mapViewModel = (MapViewModel) this.owner;
                kotlinx.coroutines.x_2.y(androidx.lifecycle.w_2.g(mapViewModel),null, null, new MapViewModel$onMapMove$1(mapViewModel, null), 3);
                return Unit.INSTANCE;

            default:
                action.invoke();
                // The second callback runs only after action returns without throwing.
                ActionCallback component2 = (ActionCallback) this.owner;
                component2.invoke();
                return Unit.INSTANCE;
        }

    }
}
