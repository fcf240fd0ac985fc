/*
 * Adapts another Flow so that each collection runs through a MappedItemCollector built from a
 * fixed offset and item list. The source is collected anew on every collect call, with the
 * downstream collector wrapped each time.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow source;
    public final int offset;
    public final List items;

    public IndexedFlow(kotlinx.coroutines.flow.Flow source, int offset, List items) {
        this.source = source;
        this.offset = offset;
        this.items = items;
    }

    @Override // kotlinx.coroutines.flow.h_2
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        MappedItemCollector mappedItemCollector = new MappedItemCollector(collector, offset, items);
        Object result = source.collect(mappedItemCollector, continuation);
        // A suspended source collection returns the COROUTINE_SUSPENDED marker, which must be
        // passed up unchanged so the coroutine can later resume; any other outcome is reported as
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
