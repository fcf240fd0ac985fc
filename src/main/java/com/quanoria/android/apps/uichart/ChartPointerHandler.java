/*
 * Turns a pointer event into a selected chart point. invoke measures the event's x offset from the
 * minValue state and places one stop per entry of points at diff times that point's x. It picks
 * the nearest stop and stores its index in the shared selectedIndex state. It then fires
 * chartClick with the matching pair's first element and detailClick with the same index into the
 * chart data's entries. Both callbacks are optional, and an index missing from a list skips that
 * list's callback.
 */
package com.quanoria.android.apps.uichart;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import chart.ChartData;
import chartdata.ChartPoint;

import geometry.Offsets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

/**
 * The ChartPointerHandler is used to react to pointer movements
 * inside a chart, and inform the caller about the selected
 * point through a specific callback.
 */
public final class ChartPointerHandler implements Function2<Object, Object, Object> {
    public final List points;
    public final MutableFloatState minValue;
    public final MutableFloatState maxValue;
    public final MutableState selectedIndex;
    public final Function1 chartClick;
    public final Function1 detailClick;
    public final MutableState chartData;

    public ChartPointerHandler(
            List points,
            MutableFloatState minValue,
            MutableFloatState maxValue,
            MutableState selectedIndex,
            Function1 chartClick,
            Function1 detailClick,
            MutableState chartData
    ) {
        this.points = points;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.selectedIndex = selectedIndex;
        this.chartClick = chartClick;
        this.detailClick = detailClick;
        this.chartData = chartData;
    }

    @Override
    public final Object invoke(
            Object t1,
            Object t2
    ) {
        PointerInputChange event = (PointerInputChange) t1;
        float mTouch = Offsets.x(event);
        // minValue and maxValue must be ParcelableSnapshotMutableFloatState instances; other
        // MutableFloatState types fail these casts.
        ParcelableSnapshotMutableFloatState minState = (ParcelableSnapshotMutableFloatState) minValue;
        float touch = mTouch - minState.getFloatValue();
        // Worked example: with min 10, max 110 and a touch at 60, touch is 50 and diff is 100.
        // Point x values of 0.2, 0.45 and 0.9 give stops of 20, 45 and 90 and distances of 30, 5
        // and 40, so index 1 is chosen.
        float diff = ((ParcelableSnapshotMutableFloatState) maxValue).getFloatValue() - minState.getFloatValue();
        List list = points;
        Iterable iterable = (Iterable) list;
        ArrayList stops = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // Each element of points must be a Pair whose second value is a ChartPoint; x is
            // scaled by diff and narrowed to float, which puts it in the same min-relative space
            // as touch.
            stops.add(Float.valueOf((float) (diff * ((ChartPoint) ((Pair) iterator.next()).getSecond()).x)));
        }
        // Pick the stop closest to the touch position; the first one wins on ties.
        Iterator stopIterator = stops.iterator();
        Object closest;
        if (!stopIterator.hasNext()) {
            // With no points there are no stops, so found stays null and selectedIndex is cleared.
            closest = null;
        } else {
            closest = stopIterator.next();
            if (stopIterator.hasNext()) {
                float closestDistance = Math.abs(touch - ((Number) closest).floatValue());
                do {
                    Object candidate = stopIterator.next();
                    float distance = Math.abs(touch - ((Number) candidate).floatValue());
                    if (Float.compare(closestDistance, distance) > 0) {
                        closest = candidate;
                        closestDistance = distance;
                    }
                } while (stopIterator.hasNext());
            }
        }
        Integer found = null;
        Float temp = (Float) closest;
        if (temp != null) {
            float min = temp.floatValue();
            int i = -1;
            int position = 0;
            // Looks the chosen value up again by exact float equality; the first equal stop gives
            // the index, so duplicate stops resolve to the earliest position, and -1 is stored if
            // none matches.
            for (Object x : stops) {
                if (min == ((Number) x).floatValue()) {
                    i = position;
                    break;
                }
                position++;
            }
            found = i;
        }
        selectedIndex.setValue(found);
        Integer index = (Integer) selectedIndex.getValue();
        // An index of -1 passes this null check, but getOrNull then returns null for both lists,
        // so neither callback runs.
        if (index != null) {
            int intValue = index.intValue();
            if (null != chartClick) {
                Pair pair = (Pair) CollectionsKt.getOrNull(list, intValue);
                if (pair != null) {
                    chartClick.invoke(pair.getFirst());
                }
            }
            if (null != detailClick) {
                // chartData must hold a chart.ChartData; the same index is used into its entries,
                // and an entries list that is too short simply skips detailClick.
                Object entry = CollectionsKt.getOrNull((List) ((ChartData) chartData.getValue()).entries, intValue);
                if (entry != null) {
                    detailClick.invoke(entry);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
