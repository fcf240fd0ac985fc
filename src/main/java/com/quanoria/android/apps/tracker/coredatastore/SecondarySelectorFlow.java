/*
 * Wraps one upstream flow so that each collection passes through one of ten mapper collectors,
 * chosen by an integer fixed at construction. The collect method builds a new mapper around the
 * caller's collector and hands it to upstream.collect with the same continuation. It then reports
 * either suspension or completion. Both fields are final and nothing else is stored, so each
 * collect call gets its own mapper instance.
 */
package com.quanoria.android.apps.tracker.coredatastore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

// Collects the upstream flow through the mapping collector picked by the selector.
public final class SecondarySelectorFlow implements Flow {
    /**
     * The chosen mapper is the collector handed to this flow's collect, with the caller's
     * collector wrapped inside it.
     */
    public final Flow upstream;
    /**
     * Values 0 to 8 pick a specific mapper, and every other int, negatives included, falls to the
     * default branch.
     */
    public final int selector;

    /**
     * Parameters come selector first, the reverse of the field order; swapping them at a call site
     * fails to compile because the types differ.
     */
    public SecondarySelectorFlow(int selector, Flow upstream) {
        this.selector = selector;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // The switch runs on every call, but since selector is final, one instance always routes
        // through the same kind of mapper.
        switch (this.selector) {
            case 0 -> {
                SmsRescueNumberMapper mapper = new SmsRescueNumberMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                // Upstream collect follows the suspend-function convention: a COROUTINE_SUSPENDED
                // return must be passed up unchanged so the caller waits for resumption through
                // the continuation. Any other return means collection finished, and Unit is
                // reported in its place.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 1 -> {
                SpeedUnitMapper mapper = new SpeedUnitMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 2 -> {
                TemperatureUnitCollector2 mapper = new TemperatureUnitCollector2(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 3 -> {
                ThemeModeCollector mapper = new ThemeModeCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 4 -> {
                TripUIDisplayTypeCollector2 mapper = new TripUIDisplayTypeCollector2(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 5 -> {
                WasFirstTimeSettingsCollector mapper = new WasFirstTimeSettingsCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 6 -> {
                PaddleSpotsFetchedFlowMapper mapper = new PaddleSpotsFetchedFlowMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 7 -> {
                ParkResortsFetchedFlowMapper mapper = new ParkResortsFetchedFlowMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 8 -> {
                PreviewImageSyncedFlowMapper mapper = new PreviewImageSyncedFlowMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            // Example: selector 9 and selector -1 both land here and wrap the collector in
            // PauseLowBatteryFlowMapper.
            default -> {
                PauseLowBatteryFlowMapper defaultCollector = new PauseLowBatteryFlowMapper(collector);
                Object collected = this.upstream.collect(defaultCollector, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
        }
    }
}
