/*
 * Parses one NMEA sentence at a time with the marine API and folds GGA, RMC, MWD, VHW, HDT and MTW
 * fields into a single shared, mutable NmeaData. parseFrame picks the parser by sentence id, and
 * each parser writes its result into a field of data instead of handing it back. GGA and RMC both
 * rebuild data.location and copy over what the other supplies, so position, altitude and speed
 * build up across frames. The same data object is then emitted on a StateFlow and returned.
 */
package com.quanoria.android.barometer.corenmea

import com.quanoria.android.apps.webcam.coremodel.NmeaData
import com.quanoria.android.apps.webcam.coremodel.nmea.NmeaFrame
import com.quanoria.android.barometer.corenmea.extension.toLabLocation
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.sf.marineapi.nmea.parser.SentenceFactory
import net.sf.marineapi.nmea.sentence.GGASentence
import net.sf.marineapi.nmea.sentence.HDTSentence
import net.sf.marineapi.nmea.sentence.MTWSentence
import net.sf.marineapi.nmea.sentence.MWDSentence
import net.sf.marineapi.nmea.sentence.RMCSentence
import net.sf.marineapi.nmea.sentence.SentenceId
import net.sf.marineapi.nmea.sentence.VHWSentence

@Singleton
class NmeaParserLocationImpl @Inject constructor(
    private val unitsConverter: NmeaUnitsConverter,
    ioDispatcher: CoroutineDispatcher,
): NmeaParserLocation {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the empty handler
     * discards any exception thrown during emission.
     */
    private val externalScope =
        CoroutineScope(ioDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    /**
     * Created once and only mutated field by field, never replaced, so every caller and collector
     * holds this same reference.
     */
    override val data: NmeaData = NmeaData.empty()
    private val _nmeaDataFlow = MutableStateFlow(data)

    override fun nmeaDataFlow(): StateFlow<NmeaData> = _nmeaDataFlow


    override fun parseFrame(frame: String): NmeaData {

        // An unrecognised or malformed sentence id throws inside runCatching and becomes null,
        // which falls to the else branch.
        val sentence = runCatching {
            SentenceId.parse(frame.trim())
        }.getOrNull()

        // The value of this when is discarded, because the parsers matter only for their writes to
        // data. An exception leaves data as it was before the frame.
        when (sentence) {
            SentenceId.GGA -> try { parseGGA(frame) } catch (e: Exception) { null }
            SentenceId.RMC -> try { parseRMC(frame) } catch (e: Exception) { null }
            SentenceId.MWD -> try { parseMWD(frame) } catch (e: Exception) { null }
            SentenceId.VHW -> try { parseVHW(frame) } catch (e: Exception) { null }
            SentenceId.HDT -> try { parseHDT(frame) } catch (e: Exception) { null }
            SentenceId.MTW -> try { parseMTW(frame) } catch (e: Exception) { null }
            else -> null
        }

        // Runs on the injected dispatcher, so emission may happen after parseFrame returns.
        externalScope.launch {
            _nmeaDataFlow.emit(data)
        }

        return data
    }

    /**
     * The safe cast yields null when the frame parses as another sentence type. Each getter has
     * its own runCatching, so a field whose getter throws becomes null without losing the others.
     */
    private fun parseVHW(frame: String): NmeaFrame.VHW? {
        val vhwSentence =
            SentenceFactory.getInstance().createParser(frame) as? VHWSentence ?: return null

        val vhw = NmeaFrame.VHW(
            runCatching { vhwSentence.heading.toFloat() }.getOrNull(),
            runCatching { vhwSentence.magneticHeading.toFloat() }.getOrNull(),
            runCatching { vhwSentence.speedKmh.toFloat() }.getOrNull(),
            runCatching { vhwSentence.speedKnots.toFloat() }.getOrNull(),
        )
        data.surfaceSpeedAndCompassHeading = vhw
        return vhw

    }

    private fun parseMWD(frame: String): NmeaFrame.MWD? {
        val mwdSentence =
            SentenceFactory.getInstance().createParser(frame) as? MWDSentence ?: return null
        val mwd = NmeaFrame.MWD(
            runCatching { mwdSentence.windSpeed.toFloat() }.getOrNull(),
            runCatching { mwdSentence.windSpeedKnots.toFloat() }.getOrNull(),
            runCatching { mwdSentence.trueWindDirection.toFloat() }.getOrNull(),
            runCatching { mwdSentence.magneticWindDirection.toFloat() }.getOrNull(),
        )
        data.windDirectionAndSpeed = mwd
        return mwd
    }

    private fun parseHDT(frame: String): NmeaFrame.HDT? {
        val hdtSentence =
            SentenceFactory.getInstance().createParser(frame) as? HDTSentence ?: return null
        val hdt = NmeaFrame.HDT(
            runCatching { hdtSentence.heading.toFloat() }.getOrNull()
        )
        data.headingTrue = hdt
        return hdt
    }

    private fun parseMTW(frame: String): NmeaFrame.MTW? {
        val mtwSentence =
            SentenceFactory.getInstance().createParser(frame) as? MTWSentence ?: return null

        val mtw = NmeaFrame.MTW(
            runCatching { mtwSentence.temperature.toFloat() }.getOrNull()
        )
        data.waterTemperature = mtw
        return mtw
    }

    /**
     * Latitude and longitude are read without runCatching, so a frame lacking a position throws
     * out to parseFrame and data.location keeps its old value.
     */
    private fun parseGGA(frame: String): NmeaFrame.GGA? {
        val ggaSentence =
            SentenceFactory.getInstance().createParser(frame) as? GGASentence ?: return null

        val gga = NmeaFrame.GGA(
            ggaSentence.position.latitude,
            ggaSentence.position.longitude,
            runCatching {
                // With the sample altitude 2.0 and unit M, no converter branch matches and 2.0 is
                // kept.
                unitsConverter.getDistanceInMeters(
                    ggaSentence.altitude.toFloat(),
                    ggaSentence.altitudeUnits
                )
            }.getOrNull(),
            runCatching { ggaSentence.horizontalDOP.toFloat() }.getOrNull(),
            runCatching {
                unitsConverter.getDistanceInMeters(
                    ggaSentence.geoidalHeight.toFloat(),
                    ggaSentence.geoidalHeightUnits
                )
            }.getOrNull()
        )

        // This is the device clock at parse time, not the time inside the sentence.
        val timeEpoch = System.currentTimeMillis()

        // Speed and heading are carried over from the previous location, since GGA has neither.
        data.location = gga.toLabLocation(
            timeEpoch,
            data.location?.speed,
            data.location?.heading,
        )

        return gga
    }

    private fun parseRMC(frame: String): NmeaFrame.RMC? {
        val rmcSentence =
            SentenceFactory.getInstance().createParser(frame) as? RMCSentence ?: return null
        // Speed goes from knots to meters per second: the sample 7.9 knots × 0.514444 ≈ 4.06 m/s.
        val rcm = NmeaFrame.RMC(
            rmcSentence.position.latitude,
            rmcSentence.position.longitude,
            runCatching { knotsToMs(rmcSentence.speed.toFloat()) }.getOrNull(),
            runCatching { rmcSentence.course.toFloat() }.getOrNull(),
        )

        val timeEpoch = System.currentTimeMillis()

        // Horizontal accuracy, altitude and its flag come from the current location; with none
        // yet, the flag is false.
        data.location = rcm.toLabLocation(
            data.location?.horizontalAccuracy,
            timeEpoch,
            data.location?.altitude,
            isAccurateAltitude = (data.location?.isAccurateAltitude ?: false),
        )
        return rcm
    }

}
