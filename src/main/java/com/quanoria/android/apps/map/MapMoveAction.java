/*
 * Runs one stored callback and then a follow-up chosen by kind. Kind 0 casts owner to MapViewModel
 * and launches its onMapMove coroutine in viewModelScope. Any other kind casts owner to a
 * Function0 and invokes it.
 */
package com.quanoria.android.apps.map;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class MapMoveAction implements Function0<Object> {
    // 0 notifies the map view model of a move, anything else runs the second callback.
    public final int kind;
    public final Function0 action;
    public final Object owner;

    public MapMoveAction(int kind, Function0 action, Object v1) {
        this.kind = kind;
        this.action = action;
        this.owner = v1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
                // The callback runs first in both branches, so an exception from it skips the
                // follow-up.
                action.invoke();
                MapViewModel mapViewModel = (MapViewModel) this.owner;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mapViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MapViewModel$onMapMove$1(mapViewModel, null));
                return Unit.INSTANCE;

            default:
                action.invoke();
                Function0 component2 = (Function0) this.owner;
                // MapLayerContent builds kind 1 with onSecond as the action and onFirst as the
                // owner, so onSecond runs before onFirst.
                component2.invoke();
                return Unit.INSTANCE;
        }

    }
}
