package com.quanoria.android.apps

import androidx.activity.ComponentActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Waits until [condition] holds, running the main looper (and its clock, by [stepMillis] at a time)
 * meanwhile: view models and services go on there. [each] runs after every step (a Compose rule's
 * clock, a repeated fix). Fails after [timeoutMillis] naming [what].
 */
fun idleUntil(
    what: String,
    timeoutMillis: Long = 30_000,
    stepMillis: Long = 100,
    each: () -> Unit = {},
    condition: () -> Boolean,
) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        each()
        Thread.sleep(20)
    }
}

/**
 * Clears [viewModels] as their screen's store does when it ends, waits for their work to stop and
 * then sets Dispatchers.Main back (from a view model test's own): one of their coroutines that reads
 * Main while it is set back (a shared state's stop timer, which starts when the test's last read
 * ends) fails the run.
 */
fun resetMainAfter(viewModels: ViewModelStore) {
    val work = viewModels.keys().map { viewModels[it]!!.viewModelScope.coroutineContext.job }
    viewModels.clear()
    runBlocking { work.forEach { it.join() } }
    Dispatchers.resetMain()
}

/** An interface whose calls all answer null: a collaborator the code under test holds but never calls here. */
inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

/** Draws the window once, as the screen does before any touch: a chart measures its plot there. */
fun AndroidComposeTestRule<*, out ComponentActivity>.drawn() = runOnUiThread {
    activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
}
