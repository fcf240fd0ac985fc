/*
 * Turns a set of Compose toggle states into a boat model when invoked. Each MutableState is read
 * at call time, not at construction, so the boat reflects the toggles as they stand at that
 * moment. Selected equipment becomes unchecked checklist items, and the isMotorboat flag chooses
 * between a Motorboat and a Sailboat carrying the selected sails. The result goes to
 * onConfigChanged, and the Unit return lets the class serve as a no-argument callback.
 */
package com.quanoria.android.apps.intro;

import androidx.compose.runtime.MutableState;

import boat.AnchorChecklistItem;
import boat.Boat;
import boat.EngineChecklistItem;
import boat.MooringLinesChecklistItem;
import boat.Motorboat;
import boat.Sailboat;

import com.quanoria.android.apps.tracker.coremodel.boat.SailType;

import java.util.ArrayList;

import kotlin.Unit;

public final class BoatConfigAction implements kotlin.jvm.functions.Function0<Object> {

    public final MutableState hasAnchor;

    public final kotlin.jvm.functions.Function1 onConfigChanged;

    public final MutableState hasEngine;

    public final MutableState hasGenoa;

    public final MutableState hasJib;

    /**
     * Fixed at construction; when true, the four sail states are never read.
     */
    public final boolean isMotorboat;

    public final MutableState hasMain;

    public final MutableState hasMooringLines;

    public final MutableState hasSpinnaker;

    public BoatConfigAction(boolean isMotorboat, kotlin.jvm.functions.Function1 onConfigChanged, MutableState hasAnchor, MutableState hasEngine, MutableState hasMooringLines, MutableState hasJib, MutableState hasGenoa, MutableState hasSpinnaker, MutableState hasMain) {
        this.isMotorboat = isMotorboat;
        this.onConfigChanged = onConfigChanged;
        this.hasAnchor = hasAnchor;
        this.hasEngine = hasEngine;
        this.hasMooringLines = hasMooringLines;
        this.hasJib = hasJib;
        this.hasGenoa = hasGenoa;
        this.hasSpinnaker = hasSpinnaker;
        this.hasMain = hasMain;
    }

    // Builds the boat from the selected equipment (and sails, for a sailboat) and hands it on.
    @Override
    public final Object invoke() {
        // Items are added in a fixed order: anchor, engine, mooring lines. With only hasAnchor and
        // hasMooringLines true the list is [anchor, mooring_lines]; with none true it stays empty
        // but is still passed to the boat.
        ArrayList checklist = new ArrayList<>();
        // Each state value is cast to Boolean and unboxed, so every state must hold a non-null
        // Boolean or this line throws.
        if ((Boolean) hasAnchor.getValue()) {
            AnchorChecklistItem anchor = new AnchorChecklistItem("anchor");
            // A new item starts unchecked with a zero checkedAt, so no earlier check is carried
            // over.
            anchor.checked = false;
            anchor.checkedAt = 0L;
            checklist.add(anchor);
        }
        if ((Boolean) hasEngine.getValue()) {
            EngineChecklistItem engine = new EngineChecklistItem("engine");
            engine.checked = false;
            engine.checkedAt = 0L;
            checklist.add(engine);
        }
        if ((Boolean) hasMooringLines.getValue()) {
            MooringLinesChecklistItem mooringLines = new MooringLinesChecklistItem("mooring_lines");
            mooringLines.checked = false;
            mooringLines.checkedAt = 0L;
            checklist.add(mooringLines);
        }
        Boat boat;
        if (isMotorboat) {
            boat = new Motorboat(1, checklist);
        } else {
            boolean jib = (Boolean) hasJib.getValue();
            boolean genoa = (Boolean) hasGenoa.getValue();
            boolean spinnaker = (Boolean) hasSpinnaker.getValue();
            boolean main = (Boolean) hasMain.getValue();
            // Sails follow the order jib, genoa, spinnaker, main, whichever toggles were set
            // first; with nothing selected the sailboat gets an empty list.
            ArrayList sails = new ArrayList<>();
            if (jib) {
                sails.add(SailType.JIB);
            }
            if (genoa) {
                sails.add(SailType.GENOA);
            }
            if (spinnaker) {
                sails.add(SailType.SPINNAKER);
            }
            if (main) {
                sails.add(SailType.MAIN);
            }
            boat = new Sailboat(sails, checklist);
        }
        onConfigChanged.invoke(boat);
        return Unit.INSTANCE;
    }
}
