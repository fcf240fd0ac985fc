/*
 * A FlowCollector with nine handlers. caseIndex, fixed at construction, picks the handler that
 * every emitted value goes through, and target is cast to TripFlowRepositoryImpl for cases 0 to 7
 * or to TripsRepositoryImplementation for any other index. The handlers read and write fields of
 * that repository, among them the active trip, the last measurement state, the CSV logger, the
 * quick ride and the sync attempt count, so the repository is the state shared by all collectors
 * built on it. emit returns Unit unless a delegated suspending call returns COROUTINE_SUSPENDED,
 * which is passed back so the caller suspends.
 */
package com.quanoria.android.apps.datatrip;

import kotlin.Unit;

import com.quanoria.android.apps.tracker.coremodel.trip.TripState;
import com.quanoria.android.apps.webcam.coremodel.Altitude;
import com.quanoria.android.apps.webcam.coremodel.LabLocation;
import com.quanoria.android.apps.webcam.coremodel.NmeaData;
import com.quanoria.android.apps.webcam.coremodel.nmea.NmeaFrame;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import dispatch.DispatcherHolder;

import events.Event;
import events.SpecialEvent;

import java.util.Date;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import app.format.CsvImportState;

import measurement.Measurement;
import measurement.MeasurementState;


import trip.QuickRide;
import trip.Trip;
import trip.TripWithData;

public final class TripEventCollector implements FlowCollector {

    /**
     * Receiver of the handlers. It must be the repository type that the chosen caseIndex casts to,
     * or an emit that reaches the cast fails with ClassCastException.
     */
    public final Object target;

    public TripEventCollector(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;

    }

    /**
     * Values 0 to 7 each select their own handler; any other value, negatives included, falls to
     * the default handler that sets syncAttempt.
     */
    public final int caseIndex;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object target = this.target;
        // Starts as Unit and is replaced only by a COROUTINE_SUSPENDED marker, so a handler that
        // finishes without suspending reports plain completion.
        Object result = Unit.INSTANCE;
        switch (caseIndex) {
            case 3: {
                kotlinx.coroutines.JobKt.ensureActive(EmptyCoroutineContext.INSTANCE);
                MeasurementState measurementState = (MeasurementState) value;
                TripFlowRepositoryImpl repository = (TripFlowRepositoryImpl) target;
                // Stored before the null check, so the repository keeps the latest state even when
                // that state carries no measurement.
                repository.lastMeasurementState = measurementState;
                Measurement measurement = measurementState.measurement;
                if (measurement != null) {
                    TripWithData activeTrip = repository.activeTrip;
                    // Without an active trip the value is neither compared with the maximum nor
                    // appended.
                    if (activeTrip != null) {
                        Trip trip = activeTrip.trip;
                        TripState tripState = trip.state;
                        float measuredValue = measurement.value;
                        // The maximum moves only while the trip is ACTIVE and only for a strictly
                        // larger value: with a maximum of 12.5, a reading of 13.0 raises it, while
                        // 12.5 or 11.0 leave it unchanged.
                        if (tripState == TripState.ACTIVE && measuredValue > trip.maxMeasurement) {
                            trip.maxMeasurement = measuredValue;
                        }
                        try {
                            // Appended in any trip state, not only ACTIVE, so the list can hold
                            // readings that never updated the maximum.
                            repository.measurementValues.add(Float.valueOf(measuredValue));
                        } catch (Exception e) {
                            // a value that cannot be recorded is skipped
                        }
                    }
                }
                break;
            }
            case 4: {
                kotlinx.coroutines.JobKt.ensureActive(EmptyCoroutineContext.INSTANCE);
                NmeaData data = (NmeaData) value;
                System.out.println((Object) ("=========== logger data " + data));
                TripFlowRepositoryImpl repository = (TripFlowRepositoryImpl) target;
                // Each frame becomes one CSV row of eleven columns, and any field that is missing
                // anywhere along its chain of getters is written as "-".
                CsvImportState csvImportState = repository.logger;
                LabLocation location = data.getLocation();
                String time;
                if (location != null) {
                    // Date(long) reads the location time as milliseconds since the epoch, and
                    // toString formats it in the JVM's default time zone, so the same fix can
                    // print differently on devices set to other zones.
                    time = new Date(location.getTime()).toString();
                    if (time == null) {
                        time = "-";
                    }
                } else {
                    time = "-";
                }
                TripWithData activeTrip = repository.activeTrip;
                Trip trip;
                UUID tripUuid;
                String tripId;
                // The trip id is the active trip's UUID in its standard 36-character form, or "-"
                // when there is no active trip, no trip or no id.
                if (activeTrip == null || (trip = activeTrip.trip) == null || (tripUuid = trip.id) == null
                        || (tripId = tripUuid.toString()) == null) {
                    tripId = "-";
                }
                LabLocation latitudeLocation = data.getLocation();
                String latitude;
                if (latitudeLocation != null) {
                    latitude = new Double(latitudeLocation.getLatitude()).toString();
                    if (latitude == null) {
                        latitude = "-";
                    }
                } else {
                    latitude = "-";
                }
                LabLocation longitudeLocation = data.getLocation();
                String longitude;
                if (longitudeLocation != null) {
                    longitude = new Double(longitudeLocation.getLongitude()).toString();
                    if (longitude == null) {
                        longitude = "-";
                    }
                } else {
                    longitude = "-";
                }
                // Wind speed and both wind directions come from the same MWD sentence, so a frame
                // without it writes "-" in all three columns; a frame with only a location yields
                // time, id, latitude and longitude followed by seven dashes.
                NmeaFrame.MWD windDirectionAndSpeed = data.getWindDirectionAndSpeed();
                Float windSpeedValue;
                String windSpeed;
                if (windDirectionAndSpeed == null || (windSpeedValue = windDirectionAndSpeed.getWindSpeed()) == null
                        || (windSpeed = windSpeedValue.toString()) == null) {
                    windSpeed = "-";
                }
                NmeaFrame.MWD windDirectionAndSpeed1 = data.getWindDirectionAndSpeed();
                Float trueWindDirectionValue;
                String trueWindDirection;
                if (windDirectionAndSpeed1 == null
                        || (trueWindDirectionValue = windDirectionAndSpeed1.getTrueWindDirection()) == null
                        || (trueWindDirection = trueWindDirectionValue.toString()) == null) {
                    trueWindDirection = "-";
                }
                NmeaFrame.MWD windDirectionAndSpeed2 = data.getWindDirectionAndSpeed();
                Float magneticWindDirectionValue;
                String magneticWindDirection;
                if (windDirectionAndSpeed2 == null
                        || (magneticWindDirectionValue = windDirectionAndSpeed2.getMagneticWindDirection()) == null
                        || (magneticWindDirection = magneticWindDirectionValue.toString()) == null) {
                    magneticWindDirection = "-";
                }
                // Speed in kph and magnetic heading both come from VHW, while the true heading
                // column comes from the separate HDT sentence.
                NmeaFrame.VHW surfaceSpeedAndCompassHeading = data.getSurfaceSpeedAndCompassHeading();
                Float speedInKphValue;
                String speedInKph;
                if (surfaceSpeedAndCompassHeading == null
                        || (speedInKphValue = surfaceSpeedAndCompassHeading.getSpeedInKph()) == null
                        || (speedInKph = speedInKphValue.toString()) == null) {
                    speedInKph = "-";
                }
                NmeaFrame.HDT headingTrue = data.getHeadingTrue();
                Float headingValue;
                String heading;
                if (headingTrue == null || (headingValue = headingTrue.getHeading()) == null
                        || (heading = headingValue.toString()) == null) {
                    heading = "-";
                }
                NmeaFrame.VHW surfaceSpeedAndCompassHeading1 = data.getSurfaceSpeedAndCompassHeading();
                Float magneticHeadingValue;
                String magneticHeading;
                if (surfaceSpeedAndCompassHeading1 == null
                        || (magneticHeadingValue = surfaceSpeedAndCompassHeading1.getMagneticHeading()) == null
                        || (magneticHeading = magneticHeadingValue.toString()) == null) {
                    magneticHeading = "-";
                }
                NmeaFrame.MTW waterTemperature = data.getWaterTemperature();
                Float temperatureInCelsiusValue;
                String temperatureInCelsius;
                if (waterTemperature == null
                        || (temperatureInCelsiusValue = waterTemperature.getTemperatureInCelsius()) == null
                        || (temperatureInCelsius = temperatureInCelsiusValue.toString()) == null) {
                    temperatureInCelsius = "-";
                }
                // getClass() dereferences the logger, so a null logger throws NullPointerException
                // here before anything is written.
                csvImportState.getClass();
                try {
                    com.github.doyaaaaaken.kotlincsv.client.CsvFileWriter writer = csvImportState.writer;
                    // When the logger's writer is null, the row is dropped without any error.
                    if (writer != null) {
                        // The argument order fixes the column order of the file; reordering it
                        // shifts the values in every row written from then on.
                        writer.writeRow(time, tripId, latitude, longitude, windSpeed, trueWindDirection, magneticWindDirection,
                                speedInKph, heading, magneticHeading, temperatureInCelsius);
                    }
                } catch (Exception e) {
                    // a row that cannot be written is skipped
                }
                break;
            }
            case 0: {
                kotlinx.coroutines.JobKt.ensureActive(EmptyCoroutineContext.INSTANCE);
                String str = (String) value;
                if (str.length() != 0) {
                    TripFlowRepositoryImpl repository = (TripFlowRepositoryImpl) target;
                    CoroutineScope scope = repository.scope;
                    kotlinx.coroutines.MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                    // The job runs on DispatcherHolder.dispatcher inside the repository scope, and
                    // emit returns without waiting for it. Each non-empty string starts its own
                    // job; an empty string starts none.
                    kotlinx.coroutines.BuildersKt.launch(scope, DispatcherHolder.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new TripFlowRepositoryImpl$launchLocationScope$4$1$1(str, repository, null));
                }
                break;
            }
            case 1: {
                kotlinx.coroutines.JobKt.ensureActive(EmptyCoroutineContext.INSTANCE);
                LabLocation labLocation = (LabLocation) value;
                System.out.println((Object) ("========== NMEA_CONN_TEST LOC ACTION " + labLocation.getLatitude() + " " + labLocation.getLongitude() + " " + labLocation.getSource()));
                // If locationAction suspends, its marker becomes the result, so the upstream flow
                // waits before emitting the next location.
                Object locationResult = ((TripFlowRepositoryImpl) target).locationAction(labLocation, continuation);
                if (locationResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = locationResult;
                }
                break;
            }
            case 2: {
                kotlinx.coroutines.JobKt.ensureActive(EmptyCoroutineContext.INSTANCE);
                // Altitude values go through altitudeAction in the same way, with the same
                // handling of suspension.
                Object altitudeResult = ((TripFlowRepositoryImpl) target).altitudeAction((Altitude) value, continuation);
                if (altitudeResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = altitudeResult;
                }
                break;
            }
            case 5: {
                kotlinx.coroutines.JobKt.ensureActive(EmptyCoroutineContext.INSTANCE);
                TripFlowRepositoryImpl repository = (TripFlowRepositoryImpl) target;
                QuickRide quickRide = repository.quickRide;
                // Only a running quick ride advances; when none is set or it is stopped, the value
                // is dropped.
                if (quickRide != null && quickRide.isRunning) {
                    // The emitted value itself is ignored: each emission adds 100 to elapsed, so
                    // ten emissions add 1000.
                    quickRide.elapsed += (long) 100;
                    // The same QuickRide object, already changed in place, is emitted to
                    // quickRideFlow, and a suspension there is returned so the upstream waits.
                    Object emitResult = repository.quickRideFlow.emit(quickRide, continuation);
                    if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = emitResult;
                    }
                }
                break;
            }
            case 6: {
                kotlinx.coroutines.JobKt.ensureActive(EmptyCoroutineContext.INSTANCE);
                // The per-tick work is done by the static tickAction, which receives the
                // repository as an argument.
                Object tickResult = TripFlowRepositoryImpl.tickAction((TripFlowRepositoryImpl) target, continuation);
                if (tickResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = tickResult;
                }
                break;
            }
            case 7:
                if ((Event) value instanceof SpecialEvent) {
                    ((TripFlowRepositoryImpl) target).getClass();
                }
                break;
            default: {
                // A Long count is narrowed to int by keeping its low 32 bits: 3L becomes 3,
                // 4294967301L (2^32 + 5) becomes 5, and a null value resets the count to 0.
                Long l = (Long) value;
                ((TripsRepositoryImplementation) target).syncAttempt = l != null ? (int) l.longValue() : 0;
                break;
            }
        }
        return result;
    }
}
