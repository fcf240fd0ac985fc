package app.provider

import storage.FileSystems
import helpers.ActivityWindowHelper
import functions.ActionCallback
import logging.Logger2
import app.callbacks.StateFactory
import factory.FactoryBuilder
import state.StateHolder
import sqlite.SQLiteReflection
import screens.ScreenDefaults
import screens.TimedScreenState
import locals.CompositionLocals
import preferences.PreferencesFactory
import androidx.compose.runtime.Q_2
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.X_2
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsManager
import com.projectoutdoor.coreui.WebPageActivity
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.StatFs
import android.view.View
import java.lang.reflect.Method
import java.util.ServiceLoader
import kotlin.coroutines.EmptyCoroutineContext
import collectors.AudioCuesByDistanceFlowCollector
import collectors.PhotoAvgSpeedFlowCollector
import collectors.PhotoElevationGainCollector
import collectors.PhotoPaceCollector
import collectors.PhotoSkiDistanceFlowCollector
import core.LazyValue

/**
 * Each instance fixes its index at construction, and every invoke runs only that index's branch,
 * so values are produced on each call and nothing is cached here. Any index outside 0 to 24
 * reaches the else branch.
 */
class ProviderFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            val fileSystem = FileSystems.system
            val context = EmptyCoroutineContext
            val directory = FileSystems.tempDirectory.resolve("coil3_disk_cache")
            // Starts at 10485760 bytes (10 × 1024 × 1024), and the empty catch keeps this value if
            // creating the directory or reading StatFs throws.
            var maxSize = 10485760L
            try {
                val file = directory.toFile()
                file.mkdir()
                val stats = StatFs(file.absolutePath)
                // For example, 4096-byte blocks × 25,000,000 blocks is 102,400,000,000 bytes, and
                // 2% of that is 2,048,000,000, above the 262144000 passed as the upper bound.
                val blockCount = stats.blockCountLong
                // 2% of the volume, kept between 10 MB and 250 MB
                maxSize = ActivityWindowHelper.clamp((0.02 * (stats.blockSizeLong * blockCount)).toLong(), 10485760L, 262144000L)
            } catch (e: Exception) {
            }
            // The store built with the computed size and directory is what gets returned.
            DiskCacheStore(fileSystem, directory, context, maxSize)
        }
        1 -> X_2()
        2 -> FactoryBuilder(2).apply { addInitializer(StateHolder::class, StateFactory(11)) }.build()
        3 -> Logger2()
        4 -> TimedScreenState(0L, 3)
        5 -> ScreenDefaults()
        // This index never returns a value; whoever invokes it gets an IllegalStateException
        // naming the missing CompositionLocal.
        6 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        7 -> try {
            // Setting isAccessible lets the returned Method be invoked later, and any Throwable
            // from the lookup, such as a missing method on this platform, gives null.
            SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
        } catch (e: Throwable) {
            null
        }
        // The safe calls give null when the held method is null, and a failed cast or a failed
        // lookup of this four-parameter signature is caught and also gives null.
        8 -> try {
            ((SQLiteReflection.threadSessionMethod as LazyValue<*>).value as Method?)?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.java,
                SQLiteTransactionListener::class.java,
                Int::class.java,
                CancellationSignal::class.java
            )
        } catch (e: Throwable) {
            null
        }
        // View.generateViewId yields a new id on each call, so every invocation wraps a different
        // id.
        9 -> mutableStateOf(View.generateViewId(), Q_2.f)
        10 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        11 -> true
        12 -> {
            // The property is read only for the access itself, and the branch returns Unit.
            WebPageActivity.A
            Unit
        }
        // ServiceLoader uses the interface's own class loader, and the iterator is turned into a
        // sequence before being passed on.
        13 -> coil3.util.g_2.f(
            kotlin.sequences.a_2.R(
                ServiceLoader.load(coil3.util.c_2::class.java, coil3.util.c_2::class.java.classLoader).iterator().asSequence()
            )
        )
        14 -> coil3.util.g_2.f(
            kotlin.sequences.a_2.R(
                ServiceLoader.load(coil3.util.b_2::class.java, coil3.util.b_2::class.java.classLoader).iterator().asSequence()
            )
        )
        15 -> Unit
        16 -> 2
        17 -> MoreAppsManager()
        // The time is read when invoke runs, not when the instance is constructed.
        18 -> System.currentTimeMillis()
        // requireNotNull throws IllegalArgumentException if LifecycleManagerImpl.instance is still
        // null when this index is invoked.
        19 -> PreferencesFactory.create(requireNotNull(LifecycleManagerImpl.instance).context, "billing-lib-android3")
        20 -> PhotoSkiDistanceFlowCollector.instance
        21 -> PhotoElevationGainCollector.instance
        22 -> PhotoAvgSpeedFlowCollector.instance
        23 -> PhotoPaceCollector.instance
        24 -> AudioCuesByDistanceFlowCollector.instance
        else -> {
            CompositionLocals.compositionLocal
            null
        }
    }
}
