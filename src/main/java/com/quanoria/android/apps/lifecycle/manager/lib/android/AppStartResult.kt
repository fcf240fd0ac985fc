/*
 * Names the result type of app-start listeners and the case in which nothing is displayed.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

/**
 * What an app-start listener did: [NothingToDisplay], [DisplayingData] or
 * [DisplayingDataWithPendingResult].
 */
typealias AppStartResult = ActionMarker

/**
 * The listener shows nothing; the next listener runs.
 */
object NothingToDisplay : ActionMarker

/**
 * This is the same object as NothingToDisplay under a second name.
 */
typealias NoPendingResult = NothingToDisplay
