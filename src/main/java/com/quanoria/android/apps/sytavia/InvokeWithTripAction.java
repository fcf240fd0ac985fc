/*
 * Passes the equipmentStatus of a BoatEquipmentStatusUI to a one-argument callback and returns
 * Unit. A case id picks a branch, but all three branches make the same call. Any id therefore
 * gives the same result.
 */
package com.quanoria.android.apps.sytavia;

import boat.Equipment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.sytavia.ui.BoatEquipmentStatusUI;
import kotlin.Unit;

public final class InvokeWithTripAction implements Function0<Object> {
    /**
     * Only its equipmentStatus field is used, and it is read each time invoke runs, not when this
     * object is built.
     */
    public final BoatEquipmentStatusUI tripHolder;
    public final Function1 onTrip;
    public final int caseId;

    public InvokeWithTripAction(final Function1 onTrip, final BoatEquipmentStatusUI tripHolder, final int caseId) {
        this.caseId = caseId;
        this.onTrip = onTrip;
        this.tripHolder = tripHolder;
    }

    @Override
    public final Object invoke() {
        Equipment equipmentStatus;
        Function1 onTrip;
        Object invoke;
        // Ids 0 and 1 and the default branch differ only in local names; there is no id-specific
        // behavior.
        switch (this.caseId) {
            case 1: {
                equipmentStatus = this.tripHolder.equipmentStatus;
                onTrip = this.onTrip;
                invoke = Unit.INSTANCE;
                onTrip.invoke(equipmentStatus);
                break;
            }
            case 0: {
                equipmentStatus = this.tripHolder.equipmentStatus;
                onTrip = this.onTrip;
                invoke = Unit.INSTANCE;
                onTrip.invoke(equipmentStatus);
                break;
            }
            default: {
                final Equipment equipment = this.tripHolder.equipmentStatus;
                final Function1 onTrip2 = this.onTrip;
                final Object unit = Unit.INSTANCE;
                onTrip2.invoke(equipment);
                invoke = unit;
                break;
            }
        }
        return invoke;
    }
}
