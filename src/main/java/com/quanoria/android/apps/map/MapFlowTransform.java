/*
 * Flow adapter that re-emits an upstream flow through one of thirty wrapping collectors, picked by
 * an index fixed at construction. Each collect call builds a new wrapper around the caller's
 * collector and collects the upstream into it. The caller's continuation is passed straight
 * through, so upstream values reach the caller only by way of the wrapper. The result is either
 * the coroutine suspension marker, passed back unchanged so the caller can resume later, or Unit
 * once upstream finishes. No state is shared between collections beyond the two final fields.
 */
package com.quanoria.android.apps.map;

import com.quanoria.android.apps.tracker.coredatastore.AccessTokenCollector;
import com.quanoria.android.apps.tracker.coredatastore.ActivityTypeCollector;
import com.quanoria.android.apps.tracker.coredatastore.AdditionalDistanceUnitCollector;
import com.quanoria.android.apps.tracker.coredatastore.AdditionalSpeedUnitCollector;
import com.quanoria.android.apps.tracker.coredatastore.AudioCuesByDistanceCollector;
import com.quanoria.android.apps.tracker.coredatastore.AudioCuesByTimeCollector;
import com.quanoria.android.apps.tracker.coredatastore.ChartTimeModeMapper2;
import com.quanoria.android.apps.tracker.coredatastore.ConnectedBluetoothDeviceNameMapper;
import com.quanoria.android.apps.tracker.coredatastore.CoordinatesDisplayFormatMapper2;
import com.quanoria.android.apps.tracker.coredatastore.CurrentUserIdMapper;
import com.quanoria.android.apps.tracker.coredatastore.DistanceUnitMapper;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoAddressCollector;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoAddressFlowCollector;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoAltitudeCollector;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoAltitudeFlowCollector;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoAvgSpeedCollector;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoAvgSpeedFlowCollector;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoDistanceFlowMapper;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoDistanceFlowVariantMapper;
import com.quanoria.android.apps.tracker.coredatastore.ElevationGainFlowMapper;
import com.quanoria.android.apps.tracker.coredatastore.ElevationGainFlowVariantMapper;
import com.quanoria.android.apps.tracker.coredatastore.MaxSpeedFlowMapper;
import com.quanoria.android.apps.tracker.coredatastore.MaxSpeedFlowVariantMapper;
import com.quanoria.android.apps.tracker.coredatastore.PaceFlowMapper;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoPaceMapCollector;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoSkiDistanceMapper;
import com.quanoria.android.apps.tracker.coredatastore.DisplayPhotoSkiDistanceFlowMapper;
import com.quanoria.android.apps.tracker.coredatastore.PauseLowBatteryMapper;
import com.quanoria.android.apps.tracker.coredatastore.PauseLowBatteryFlowMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MapFlowTransform implements Flow {
    /**
     * Selects the wrapper in collect: 0 through 28 each map to one class, and every other value,
     * negatives included, takes the default branch.
     */
    public final int index;
    /**
     * Source flow, collected anew on every call to collect; no values are cached here between
     * collections.
     */
    public final Flow upstream;

    /**
     * Argument order is index first, then upstream; neither is checked, so a null upstream only
     * fails once collect runs.
     */
    public MapFlowTransform(final int index, final Flow upstream) {
        this.index = index;
        this.upstream = upstream;
    }

    // Each index wraps the downstream collector in a different mapping collector.
    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        // The switch reads the final index on each call, yet the chosen branch never changes for
        // one instance.
        switch (this.index) {
            // Index 0 uses a mapper from this package, the only wrapper here that is not imported
            // from the data store package.
            case 0: {
                final MapStateMapper mapStateMapper = new MapStateMapper(collector);
                // Upstream drives the wrapper, which forwards to collector; the same continuation
                // is reused, so this method keeps no suspension state of its own.
                final Object result = this.upstream.collect(mapStateMapper, continuation);
                // An identity check against the suspension marker keeps the suspended state
                // visible to the caller; any other upstream return, whatever its value, becomes
                // Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 1 follows the same three steps with the access-token wrapper; only the wrapper
            // class differs from branch 0.
            case 1: {
                final AccessTokenCollector accessTokenCollector = new AccessTokenCollector(collector);
                final Object result = this.upstream.collect(accessTokenCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 2 keeps the pattern: wrap collector, collect upstream into the wrapper, then
            // return the suspension marker or Unit.
            case 2: {
                final ActivityTypeCollector activityTypeCollector = new ActivityTypeCollector(collector);
                final Object result = this.upstream.collect(activityTypeCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 3: each collect call allocates its own wrapper, so two concurrent collections
            // of one instance never share a wrapper object.
            case 3: {
                final AdditionalDistanceUnitCollector additionalDistanceUnitCollector = new AdditionalDistanceUnitCollector(collector);
                final Object result = this.upstream.collect(additionalDistanceUnitCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 4 pairs with index 3 as the two Additional unit wrappers; these numbers must
            // stay bound to their classes for any caller that passes them.
            case 4: {
                final AdditionalSpeedUnitCollector additionalSpeedUnitCollector = new AdditionalSpeedUnitCollector(collector);
                final Object result = this.upstream.collect(additionalSpeedUnitCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 5: if upstream finishes without suspending, Unit comes back at once; an
            // exception from upstream or the wrapper propagates out of collect uncaught.
            case 5: {
                final AudioCuesByDistanceCollector audioCuesByDistanceCollector = new AudioCuesByDistanceCollector(collector);
                final Object result = this.upstream.collect(audioCuesByDistanceCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 6 has the same shape; the wrapper holds collector but never the upstream, so
            // it only sees values that upstream emits into it.
            case 6: {
                final AudioCuesByTimeCollector audioCuesByTimeCollector = new AudioCuesByTimeCollector(collector);
                final Object result = this.upstream.collect(audioCuesByTimeCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 7 takes the class with the 2 suffix exactly as imported; the import fixes
            // which class is used.
            case 7: {
                final ChartTimeModeMapper2 chartTimeModeMapper2 = new ChartTimeModeMapper2(collector);
                final Object result = this.upstream.collect(chartTimeModeMapper2, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 8: the wrapper is built before upstream collection starts, so it is allocated
            // even if upstream emits nothing.
            case 8: {
                final ConnectedBluetoothDeviceNameMapper connectedBluetoothDeviceNameMapper = new ConnectedBluetoothDeviceNameMapper(collector);
                final Object result = this.upstream.collect(connectedBluetoothDeviceNameMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 9 is also a 2-suffixed class; returning Unit here also covers an upstream that
            // completes without emitting.
            case 9: {
                final CoordinatesDisplayFormatMapper2 coordinatesDisplayFormatMapper2 = new CoordinatesDisplayFormatMapper2(collector);
                final Object result = this.upstream.collect(coordinatesDisplayFormatMapper2, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 10 handles the result the same way, so a caller cannot tell from the return
            // value which wrapper ran.
            case 10: {
                final CurrentUserIdMapper currentUserIdMapper = new CurrentUserIdMapper(collector);
                final Object result = this.upstream.collect(currentUserIdMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 11: the downstream collector is reached only through the wrapper and is never
            // handed to upstream directly.
            case 11: {
                final DistanceUnitMapper distanceUnitMapper = new DistanceUnitMapper(collector);
                final Object result = this.upstream.collect(distanceUnitMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Indices 12 and 13 pick two separate classes with one shared name stem; the number
            // alone decides which one the caller gets.
            case 12: {
                final DisplayPhotoAddressCollector displayPhotoAddressCollector = new DisplayPhotoAddressCollector(collector);
                final Object result = this.upstream.collect(displayPhotoAddressCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 13 takes the Flow-named class of that pair and is collected exactly like the
            // others.
            case 13: {
                final DisplayPhotoAddressFlowCollector displayPhotoAddressFlowCollector = new DisplayPhotoAddressFlowCollector(collector);
                final Object result = this.upstream.collect(displayPhotoAddressFlowCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 14 starts the altitude pair, following the same two-class split as 12 and 13.
            case 14: {
                final DisplayPhotoAltitudeCollector displayPhotoAltitudeCollector = new DisplayPhotoAltitudeCollector(collector);
                final Object result = this.upstream.collect(displayPhotoAltitudeCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 15 is the second class of the altitude pair; a suspended upstream returns the
            // marker and later resumes through the caller's continuation.
            case 15: {
                final DisplayPhotoAltitudeFlowCollector displayPhotoAltitudeFlowCollector = new DisplayPhotoAltitudeFlowCollector(collector);
                final Object result = this.upstream.collect(displayPhotoAltitudeFlowCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 16 begins the average-speed pair.
            case 16: {
                final DisplayPhotoAvgSpeedCollector displayPhotoAvgSpeedCollector = new DisplayPhotoAvgSpeedCollector(collector);
                final Object result = this.upstream.collect(displayPhotoAvgSpeedCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 17 closes the average-speed pair.
            case 17: {
                final DisplayPhotoAvgSpeedFlowCollector displayPhotoAvgSpeedFlowCollector = new DisplayPhotoAvgSpeedFlowCollector(collector);
                final Object result = this.upstream.collect(displayPhotoAvgSpeedFlowCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // From index 18 the paired classes carry Mapper and VariantMapper names instead of
            // Collector names; the pairing by consecutive index stays the same.
            case 18: {
                final DisplayPhotoDistanceFlowMapper displayPhotoDistanceFlowMapper = new DisplayPhotoDistanceFlowMapper(collector);
                final Object result = this.upstream.collect(displayPhotoDistanceFlowMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 19 is the Variant class of the distance pair.
            case 19: {
                final DisplayPhotoDistanceFlowVariantMapper displayPhotoDistanceFlowVariantMapper = new DisplayPhotoDistanceFlowVariantMapper(collector);
                final Object result = this.upstream.collect(displayPhotoDistanceFlowVariantMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Indices 20 and 21 form the elevation-gain pair.
            case 20: {
                final ElevationGainFlowMapper elevationGainFlowMapper = new ElevationGainFlowMapper(collector);
                final Object result = this.upstream.collect(elevationGainFlowMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 21 is the Variant class of that pair.
            case 21: {
                final ElevationGainFlowVariantMapper elevationGainFlowVariantMapper = new ElevationGainFlowVariantMapper(collector);
                final Object result = this.upstream.collect(elevationGainFlowVariantMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Indices 22 and 23 form the max-speed pair.
            case 22: {
                final MaxSpeedFlowMapper maxSpeedFlowMapper = new MaxSpeedFlowMapper(collector);
                final Object result = this.upstream.collect(maxSpeedFlowMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 23 is the Variant class of the max-speed pair.
            case 23: {
                final MaxSpeedFlowVariantMapper maxSpeedFlowVariantMapper = new MaxSpeedFlowVariantMapper(collector);
                final Object result = this.upstream.collect(maxSpeedFlowVariantMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 24 wraps with the pace mapper, while 25 uses a differently named map
            // collector, so names do not pair up strictly here.
            case 24: {
                final PaceFlowMapper paceFlowMapper = new PaceFlowMapper(collector);
                final Object result = this.upstream.collect(paceFlowMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 25: {
                final DisplayPhotoPaceMapCollector displayPhotoPaceMapCollector = new DisplayPhotoPaceMapCollector(collector);
                final Object result = this.upstream.collect(displayPhotoPaceMapCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Indices 26 and 27 form the ski-distance pair.
            case 26: {
                final DisplayPhotoSkiDistanceMapper displayPhotoSkiDistanceMapper = new DisplayPhotoSkiDistanceMapper(collector);
                final Object result = this.upstream.collect(displayPhotoSkiDistanceMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 27: {
                final DisplayPhotoSkiDistanceFlowMapper displayPhotoSkiDistanceFlowMapper = new DisplayPhotoSkiDistanceFlowMapper(collector);
                final Object result = this.upstream.collect(displayPhotoSkiDistanceFlowMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Index 28 is the last explicit case.
            case 28: {
                final PauseLowBatteryMapper pauseLowBatteryMapper = new PauseLowBatteryMapper(collector);
                final Object result = this.upstream.collect(pauseLowBatteryMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // The default catches 29 and every value outside 0 to 28, negatives included, so an
            // out-of-range index silently selects this wrapper instead of failing.
            default: {
                final PauseLowBatteryFlowMapper pauseLowBatteryFlowMapper = new PauseLowBatteryFlowMapper(collector);
                final Object result = this.upstream.collect(pauseLowBatteryFlowMapper, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
