/*
 * Checks that equipment switched on during one trip does not carry over to the next. A motorboat
 * with one checklist item is saved, a trip is started, every equipment of the engine's boat is
 * switched on, the trip is ended, and a second trip must show the item off again.
 */
package com.quanoria.android.apps.datatrip

import android.app.Application
import boat.EngineChecklistItem
import boat.Motorboat
import com.quanoria.android.apps.uitrip.RecordingFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recording engine (one for the whole app) and the boat of its trips. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class NextTripBoatTest {
    @get:Rule
    val recording = RecordingFixture()

    /** Equipment switched on in one trip (in place, as the dashboard's switches do) is off when the next starts. */
    @Test
    fun theNextTripStartsWithTheEquipmentOff() = with(recording) {
        runBlocking {
            preferences.saveBoat(Motorboat(otherEquipments = listOf(EngineChecklistItem("engine"))))
            handler.startTrip(false)
            // Flips isOn on the objects that getBoat returns, without saving the boat again
            // through preferences.
            engine.getBoat().equipments.forEach { it.isOn = true }
            handler.endTrip()
            handler.startTrip(false)
            // single() also fails if the restart duplicated or dropped the one checklist item.
            assertFalse(engine.getBoat().equipments.single().isOn)
        }
    }
}
