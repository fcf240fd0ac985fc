package com.quanoria.android.apps.sytavia;

import boat.Equipment;
import callbacks.ActionCallback;
import callbacks.ValueCallback;
import app.sytavia.ui.BoatEquipmentStatusUI;
import util.Unit2;

/**
 * Passes the holder's current equipmentStatus to the callback each time it runs. The value is read
 * at invocation, not at construction.
 */
public final class InvokeWithTripAction implements ActionCallback {
    public final BoatEquipmentStatusUI tripHolder;
    public final ValueCallback onTrip;
    public final int caseId;

    public InvokeWithTripAction(final ValueCallback onTrip, final BoatEquipmentStatusUI tripHolder, final int caseId) {
        this.caseId = caseId;
        this.onTrip = onTrip;
        this.tripHolder = tripHolder;
    }

    @Override
    public final Object invoke() {
        Equipment equipmentStatus;
        ValueCallback onTrip;
        Object invoke;
        // Every case behaves the same. caseId only tells apart the call sites that create this
        // action.
        switch (this.caseId) {
            case 1: {
                // tripHolder must be non-null, or reading equipmentStatus throws before the
                // callback runs.
                equipmentStatus = this.tripHolder.equipmentStatus;
                onTrip = this.onTrip;
                invoke = Unit2.INSTANCE;
                onTrip.invoke(equipmentStatus);
                break;
            }
            case 0: {
                equipmentStatus = this.tripHolder.equipmentStatus;
                onTrip = this.onTrip;
                invoke = Unit2.INSTANCE;
                onTrip.invoke(equipmentStatus);
                break;
            }
            default: {
                final Equipment equipment = this.tripHolder.equipmentStatus;
                final ValueCallback onTrip2 = this.onTrip;
                final Object unit = Unit2.INSTANCE;
                onTrip2.invoke(equipment);
                invoke = unit;
                break;
            }
        }
        return invoke;
    }
}
