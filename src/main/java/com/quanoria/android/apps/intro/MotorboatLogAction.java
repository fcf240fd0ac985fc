/*
 * Reports a fixed boat type when invoked. Variant 0 passes true to onMotorboatChanged, and any
 * other variant passes false. A line with the stored motorboatFlag is then printed to standard
 * output and onDone runs. onMotorboatChanged always runs before onDone, so anything onDone
 * triggers follows the type change.
 */
package com.quanoria.android.apps.intro;

import kotlin.Unit;

public final class MotorboatLogAction implements kotlin.jvm.functions.Function0<Object> {

    public final boolean motorboatFlag;

    public final kotlin.jvm.functions.Function1 onMotorboatChanged;

    public final kotlin.jvm.functions.Function0 onDone;

    public final int variant;

    public MotorboatLogAction(kotlin.jvm.functions.Function1 onMotorboatChanged, boolean motorboatFlag, kotlin.jvm.functions.Function0 onDone, int i) {
        this.variant = i;
        this.motorboatFlag = motorboatFlag;
        this.onMotorboatChanged = onMotorboatChanged;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        int i = variant;

        switch (i) {
            case 0:
                {
                    Boolean isMotorboat = Boolean.TRUE;
                    onMotorboatChanged.invoke(isMotorboat);
                    // The printed flag is the value captured at construction, not the one just
                    // reported.
                    String s = "=========== boat_ismotorboat3 " + motorboatFlag;
                    System.out.println((Object) s);
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean isMotorboat = Boolean.FALSE;
                    onMotorboatChanged.invoke(isMotorboat);
                    String s = "=========== boat_ismotorboat2 " + motorboatFlag;
                    System.out.println((Object) s);
                    onDone.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
