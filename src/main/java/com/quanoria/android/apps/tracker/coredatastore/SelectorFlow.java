/*
 * Wraps one upstream flow so that each collection passes through one of thirty mapper collectors,
 * chosen by an integer fixed at construction. On each collect call it builds a fresh mapper around
 * the caller's collector, passes that mapper and the caller's continuation to upstream.collect,
 * and then returns either the suspension marker or Unit. The selector numbering is separate from
 * SecondarySelectorFlow's, so the same number picks different classes in the two flows. Both
 * fields are final and no other state is kept.
 */
package com.quanoria.android.apps.tracker.coredatastore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

// Collects the upstream flow through the mapping collector picked by the selector.
public final class SelectorFlow implements Flow {
    /**
     * The mapper built in collect is the collector given to this flow's collect, so upstream
     * values reach the caller's collector only through that mapper.
     */
    public final Flow upstream;
    /**
     * Values 0 to 28 each pick their own mapper class, and any other int, including negatives and
     * 29 or higher, takes the default branch.
     */
    public final int selector;

    /**
     * Parameter order is selector then upstream, the reverse of the field order; the differing
     * types make a swapped call fail to compile.
     */
    public SelectorFlow(int selector, Flow upstream) {

        this.selector = selector;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // The selector is read anew on each collect call, but because it is final, every
        // collection of one instance uses the same mapper class.
        switch (this.selector) {
            case 0 -> {
                // ShowIntroMapper here and ShowIntroMapper2 at selector 28 are distinct classes,
                // so changing a caller's value from 0 to 28 changes which class wraps the
                // collector.
                ShowIntroMapper mapper = new ShowIntroMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                // By the suspend-function convention, COROUTINE_SUSPENDED must be returned
                // unchanged so the caller waits for the continuation to resume. Any other result
                // means upstream collection has completed, and Unit is returned in its place.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 1 -> {
                // ElevationUnitMapper here and ElevationUnitCollector at selector 16 are separate
                // classes reached by separate numbers.
                ElevationUnitMapper mapper = new ElevationUnitMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 2 -> {
                AccessTokenMapper mapper = new AccessTokenMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 3 -> {
                ActivityTypeMapper mapper = new ActivityTypeMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 4 -> {
                AdditionalDistanceUnitMapper mapper = new AdditionalDistanceUnitMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 5 -> {
                AdditionalSpeedUnitMapper mapper = new AdditionalSpeedUnitMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 6 -> {
                AudioCuesDistanceMapper mapper = new AudioCuesDistanceMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 7 -> {
                AudioCuesTimeMapper mapper = new AudioCuesTimeMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 8 -> {
                // BleDeviceNameMapper at 8 and BluetoothDeviceNameMapper at 12 are different
                // classes, so the two values are not interchangeable.
                BleDeviceNameMapper mapper = new BleDeviceNameMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 9 -> {
                BoatSetupMapper mapper = new BoatSetupMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 10 -> {
                CacheMapSourceMapper mapper = new CacheMapSourceMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 11 -> {
                ChartTimeModeMapper mapper = new ChartTimeModeMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 12 -> {
                BluetoothDeviceNameMapper mapper = new BluetoothDeviceNameMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 13 -> {
                CoordinatesDisplayFormatMapper mapper = new CoordinatesDisplayFormatMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 14 -> {
                // From 14 through 26 the chosen classes carry Collector names rather than Mapper
                // names. Each is still built on the caller's collector and passed to
                // upstream.collect in the same way.
                CurrentUserIdCollector mapper = new CurrentUserIdCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 15 -> {
                DistanceUnitCollector mapper = new DistanceUnitCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 16 -> {
                ElevationUnitCollector mapper = new ElevationUnitCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 17 -> {
                RescueDescriptionCollector mapper = new RescueDescriptionCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 18 -> {
                RescueNumberCollector mapper = new RescueNumberCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 19 -> {
                // SpeedUnitCollector is reached by 19 here, while selector 1 in
                // SecondarySelectorFlow reaches the different class SpeedUnitMapper.
                SpeedUnitCollector mapper = new SpeedUnitCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 20 -> {
                // TemperatureUnitCollector is chosen by 20 here, while SecondarySelectorFlow's
                // selector 2 picks the separate class TemperatureUnitCollector2.
                TemperatureUnitCollector mapper = new TemperatureUnitCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 21 -> {
                TripUIDisplayTypeCollector mapper = new TripUIDisplayTypeCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 22 -> {
                GpsFetchTypeCollector mapper = new GpsFetchTypeCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 23 -> {
                // AutopauseOnCollector at 23 and AutopauseOnFlowCollector at 24 are distinct
                // classes, so these neighbouring numbers give different wrappers.
                AutopauseOnCollector mapper = new AutopauseOnCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 24 -> {
                AutopauseOnFlowCollector mapper = new AutopauseOnFlowCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 25 -> {
                BoatConfiguredCollector mapper = new BoatConfiguredCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 26 -> {
                MapDownloadModeCollector mapper = new MapDownloadModeCollector(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 27 -> {
                // From 27 the class names return to the Mapper form, and the routing is unchanged.
                PressureUnitMapper mapper = new PressureUnitMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 28 -> {
                ShowIntroMapper2 mapper = new ShowIntroMapper2(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            // Example: selector 29 or -5 ends here with SmsRescueDescriptionMapper. Adding a case
            // for 29 would silently reroute any caller already passing 29.
            default -> {
                SmsRescueDescriptionMapper mapper = new SmsRescueDescriptionMapper(collector);
                Object collected = this.upstream.collect(mapper, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
        }
    }
}
