/*
 * Base view model that sends one-shot messages, results, errors and events as shared flows emitted
 * from viewModelScope, and tracks running work through a DelayedBoolChanger that writes
 * delayedLoadingFlow after a 200 ms delay. Callers emit without suspending via mEmit or emitTo,
 * and wrap work in launchWithLoader so the counter rises and falls around it.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
    private val loadingChanges = MutableStateFlow(false)
    private val delayedLoadingChanges = MutableStateFlow(false)

    val eventChannel = MutableSharedFlow<Pair<String, Throwable>>()
    val messageChannel = MutableSharedFlow<String>()
    val resultChannel = MutableSharedFlow<String>()
    val errorChannel = MutableSharedFlow<Intent>()
    val loadingState = MutableStateFlow(false)

    val loadingFlow = loadingChanges.asStateFlow()
    val delayedLoadingFlow = delayedLoadingChanges.asStateFlow()
    val eventActions = eventChannel.asSharedFlow()
    val messageActions = messageChannel.asSharedFlow()
    val resultActions = resultChannel.asSharedFlow()
    val errorActions = errorChannel.asSharedFlow()

    /**
     * 200L.milliseconds.inWholeMilliseconds is just 200; the changer writes delayedLoadingChanges
     * after that delay in viewModelScope.
     */
    val loadingDelayer =
        DelayedBoolChanger(viewModelScope, 200L.milliseconds.inWholeMilliseconds, delayedLoadingChanges)

    companion object {
        @JvmStatic
        fun appContext(): Context = getAppContext()

        fun getAppContext(): Context {
            // requireNotNull throws IllegalArgumentException when no LifecycleManagerImpl instance
            // exists yet.
            return requireNotNull(LifecycleManagerImpl.instance).getLocalizedContext()
        }
    }

    public override fun onCleared() {}

    /** The screen's started state: true between its onStart and onStop. */
    val isStarted: MutableStateFlow<Boolean>
        get() = loadingState

    /** Counts the running loader blocks (launchWithLoader). */
    val loadCounter: DelayedBoolChanger
        get() = loadingDelayer

    /** Runs when a screen is created while no loader block is running. */
    open fun initialize() {}

    fun onClearState() = initialize()

    fun <T> emitTo(flow: MutableSharedFlow<T>, value: T) = flow.mEmit(value)

    /**
     * The JvmName is required because this extension and the member emitTo above would otherwise
     * compile to the same JVM signature.
     */
    @JvmName("emitValue")
    fun <T> MutableSharedFlow<T>.emitTo(value: T) = mEmit(value)

    /**
     * The loader counter is raised before the block and lowered after it ends, even if the block
     * throws or is cancelled.
     */
    fun launchWithLoader(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            loadingDelayer.updateCounter(true)
            try {
                block()
            } finally {
                loadingDelayer.updateCounter(false)
            }
        }
    }

    fun <T> MutableSharedFlow<T>.mEmit(value: T) {
        // Each emit runs in its own coroutine; these flows have no replay or buffer, so emit waits
        // for subscribers, and a value sent while none collect is dropped.
        viewModelScope.launch { this@mEmit.emit(value) }
    }

}
