package app.dispatch

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.impl.`DeferrableSurface$SurfaceClosedException`
import androidx.camera.core.impl.x_2
import androidx.concurrent.futures.b_2
import app.adapter.DelegatingAdapter
import app.async.AsyncTransform
import app.chart.ChartData
import app.format.TemperatureFormatter
import app.format.UnitFormatter
import app.futures.CompleterResolver
import app.pending.UseCaseHolder
import app.session.CaptureSessionConfig
import app.util.CollectionUtils
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import android.hardware.camera2.CameraDevice
import java.text.DateFormat
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale

/**
 * The four fields are untyped because each entry point casts them differently. A caller must fill
 * them with the types the method it uses expects, or that method throws ClassCastException.
 */
class DateFormatter(
    val state: Any,
    val surfaces: Any,
    val cameraDevice: Any,
    val sessionConfig: Any
) : CompleterResolver, AsyncTransform {

    /**
     * surfaces is the last argument here but becomes the second field in the primary constructor.
     */
    constructor(
        state: AudioCuesByTimeFlowCollector,
        cameraDevice: CameraDevice,
        sessionConfig: CaptureSessionConfig,
        surfaces: List<*>
    ) : this(state, surfaces, cameraDevice, sessionConfig)

    override fun apply(list: Any?): UseCaseHolder {
        list as List<*>
        val callbacks = state as AudioCuesByTimeFlowCollector
        val target = sessionConfig as CaptureSessionConfig
        val click = surfaces as List<x_2>
        return ObserverTask.openSession(callbacks.session as ObserverTask, cameraDevice as CameraDevice, target, click)
    }

    @Throws(CameraAccessExceptionCompat::class, `DeferrableSurface$SurfaceClosedException`::class)
    override fun openCaptureSession(i: b_2<Any?>): Any {
        val provider = state as ListenerTask
        val surfaces = surfaces as List<x_2>
        val adapter = cameraDevice as DelegatingAdapter
        val config = sessionConfig as CaptureSessionConfig
        
        val started = synchronized(provider.lock) {
            var paused = false
            synchronized(provider.lock) {
                provider.prepareOpen()
                // If a later surface throws SurfaceClosedException, each earlier d() is undone
                // with b() in reverse order and the exception is rethrown. With three surfaces and
                // a failure on the third, b() runs on the second, then the first.
                if (!surfaces.isEmpty()) {
                    var errorCount = 0
                    try {
                        while (errorCount < surfaces.size) {
                            surfaces[errorCount].d()
                            errorCount++
                        }
                    } catch (e: `DeferrableSurface$SurfaceClosedException`) {
                        for (j in errorCount - 1 downTo 0) {
                            surfaces[j].b()
                        }
                        throw e
                    }
                }
                provider.configuredSurfaces = surfaces
            }
            // Only one completer may be stored; a call while one is already set throws.
            CollectionUtils.checkState("The openCaptureSessionCompleter can only set once!", provider.openCompleter == null || paused)
            provider.openCompleter = i
            (adapter.sessionCompat as androidx.camera.camera2.internal.compat.q_2).u(config)
            "openCaptureSession[session=" + provider + "]"
        }
        // The value returned is a description string naming the provider.
        return started
    }

    fun formatLabel(d: Double): String {
        val chart = state as ChartData
        val start = chart.type
        val formatterTime = surfaces as UnitFormatter
        val myUnit = cameraDevice as Unit
        val fr = sessionConfig as DistanceUnit
        // The when is used as a value, so every ChartMode needs a branch here.
        val rate = when (start) {
            ChartMode.SPEED -> {
                (formatterTime as TemperatureFormatter).formatDistance(myUnit, d.toFloat(), fr)
            }
            ChartMode.ALTITUDE -> {
                val mode = chart.timeMode
                // Time modes read d as seconds. REAL_TIME treats it as an epoch time shown in the
                // short time style (DateFormat style 3 is SHORT); other modes treat it as a
                // duration. For example, d = 5400 becomes 5,400,000 ms, and toLong drops fractions
                // of a second.
                if (mode === ChartTimeMode.REAL_TIME) {
                    formatterTime as TemperatureFormatter
                    val formatter = DateFormat.getTimeInstance(3)
                    formatter.format(Date(d.toLong() * 1000))
                } else {
                    (formatterTime as TemperatureFormatter).formatHoursMinutes(d.toLong() * 1000)
                }
            }
            ChartMode.DISTANCE -> {
                (formatterTime as TemperatureFormatter).formatDistance(myUnit, d.toFloat(), fr)
            }
            ChartMode.CLIMB -> {
                val mode = chart.timeMode
                if (mode === ChartTimeMode.REAL_TIME) {
                    formatterTime as TemperatureFormatter
                    val formatter = DateFormat.getTimeInstance(3)
                    formatter.format(Date(d.toLong() * 1000))
                } else {
                    (formatterTime as TemperatureFormatter).formatHoursMinutes(d.toLong() * 1000)
                }
            }
            ChartMode.DAY_OF_WEEK -> {
                val defaultVal = Locale.getDefault()
                val finalizedNum = WeekFields.of(defaultVal)
                val firstVal = finalizedNum.getFirstDayOfWeek()
                // d is a 1-based day index counted from the locale's first day of week, and plus()
                // wraps modulo 7. With Monday first, 3 gives Wednesday and 8 gives Monday again.
                val dayLabel = firstVal.plus(d.toLong() - 1)
                val style = TextStyle.SHORT
                val finalizedLocale = Locale.getDefault()
                dayLabel.getDisplayName(style, finalizedLocale)
            }
        }
        return rate
    }
}
