/*
 * Builds the settings view model as the route test does and applies an imperial distance choice
 * through SettingsRouteOnUnitSet. It waits until the preferences store holds that choice, then
 * formats a distance with the unit read back. One check thus covers three parts: the handler the
 * route passes to the dialog, the write on the view model's scope, and UnitFormatter reading the
 * stored unit.
 */
package com.quanoria.android.apps.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.format.ErrorAlerter
import app.format.UnitFormatter
import clock.ClockSource
import com.alnebex.networkuniprosoft.AccountApi
import com.alnebex.networkuniprosoft.Authenticator
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.settings.model.UnitType
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.uishare.ShareDataSource
import com.telvilor.coreui.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository

/** The settings view model as ComponentProvider 35 builds it, over the settings store in a file. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * An IO scope with a SupervisorJob for the store. close cancels it after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferences(scope)
    private val formatter = UnitFormatter(context)

    // Changing a unit reads no trips: the account's trip side is never called here.
    private val noTrips = Proxy.newProxyInstance(
        TripCallback::class.java.classLoader, arrayOf(TripCallback::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as TripCallback

    private val viewModel = SettingsViewModel(
        context,
        formatter,
        ErrorAlerter(),
        ShareDataSource(formatter, preferences, context, Dispatchers.IO, ClockSource(15)),
        preferences,
        AccountRepositoryImpl(
            RetrofitAccountDataSource(
                NetworkModule.providesRetrofit(Authenticator(preferences), "boat").create(AccountApi::class.java), context
            ),
            preferences,
            noTrips
        ),
        testLocationRepository(),
        ClockSource(15)
    )

    @After
    fun close() {
        // Stops the store's scope so its work does not outlive the test.
        scope.cancel()
    }

    /** Runs the main looper (the view model's scope) until the store holds what the screen set. */
    private fun awaitStored(description: String, stored: suspend () -> Boolean) {
        // The description gets "stored" appended to name the wait. Each check blocks on the
        // suspend read through runBlocking.
        idleUntil("$description stored", 15_000, 50) { runBlocking { stored() } }
    }

    @Test
    fun imperialDistanceChosenOnTheScreenIsStoredAndDistancesPrintInMiles() {
        // The distance-unit dialog's choice, as the settings route hands it to the view model.
        SettingsRouteOnUnitSet(viewModel)(UnitType.DISTANCE, Unit.IMPERIAL)

        // Waits on the store's distanceUnit, not on view-model state, so the assertion below sees
        // the persisted value.
        awaitStored("imperial distance unit") { preferences.distanceUnit() == Unit.IMPERIAL }
        // Read again once stored, so the formatter gets the persisted unit.
        val unit = runBlocking { preferences.distanceUnit() }
        // Worked example: 3218.69 m divided by 1609.344 m per mile is 1.99998, which prints as
        // 2.00 with the unit_mi label after a space. The third argument is passed as null.
        assertEquals("2.00 " + context.getString(R.string.unit_mi), formatter.formatDistance(unit, 3218.69f, null))
    }
}
