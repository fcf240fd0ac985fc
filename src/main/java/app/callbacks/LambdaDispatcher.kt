/*
 * Packs many small callbacks into one class, where each instance holds a selector number and two
 * untyped values. invoke casts those values to the types that selector expects and runs the
 * matching action. Most selectors pass the argument, or one field of it, to a function held in
 * receiver. Others trim a navigation back stack, open this app's system settings page, save a trip
 * log entry from a view model's state, or build a name-to-index table for JSON decoding. Callers
 * must pair each selector with values of the right types, because a mismatch surfaces only as a
 * ClassCastException inside invoke.
 */
package app.callbacks

import analytics.Analytics
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.s
import app.talvaria.ui.TalvaRiaListUI
import app.offlinemap.OfflineMapUI
import boat.TalvaRia
import boat.TalvaRiaWeather
import boat.BoatServicesStatus
import boatinfo.BoatDetail
import boatinfo.BoatSummary
import collectionutils.CollectionsUtils
import com.quanoria.android.apps.activitydetails.Content
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.barometer.talvaria.TalvaRiaViewModel
import com.quanoria.android.barometer.talvaria.model.TalvaRiaEmoji
import com.telvilor.coreui.R
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignR
import descriptors.ElementDescriptor
import descriptors.ElementKind
import geostatus.GeoStatusState
import app.image.fetch.IntHolder
import inputs.InputField
import jsonformat.JsonAliases
import jsonformat.JsonFormat
import kotlinx.serialization.json.internal.k_2
import ralneno.RalneNo
import sytavia.SytaViaDestination
import tracking.AnalyticsTracker
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Callback whose body is picked by [selector]; [receiver] and [argument] are the values
 * that body works on. Most bodies return [Unit], selectors 3 and 23 return a value.
 */
class LambdaDispatcher(
    val selector: Int,
    val receiver: Any,
    val argument: Any,
) : () -> Any {

    // Builds the selector-0 callback; the flag is not used.
    constructor(
        owner: BackStackState,
        anchor: NavEntry,
        @Suppress("UNUSED_PARAMETER") knownIsUnit: Boolean,
    ) : this(0, owner, anchor)

    /**
     * Selectors 3 and 23 return their own result from inside the when; every other branch falls
     * through to the final return of Unit.
     */
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                val owner = receiver as BackStackState
                val entry = argument as NavEntry
                // Holding owner.lock makes the read and the write of backStack.value one step with
                // respect to other code that locks the same object. For example, [A, B, C, D] with
                // entry C becomes [A, B]. Only the first match counts, and if entry is absent the
                // list is left as it was.
                synchronized(owner.lock) {
                    val backStack = owner.backStack
                    // Keep only the entries above the given one.
                    backStack.value = backStack.value.takeWhile { it != entry }
                }
            }

            // Selectors 1, 4, 11, 15, 16, 19, 21 and 22 pass argument unchanged to the function in
            // receiver; only the cast type differs.
            1 -> (receiver as (TalvaRiaEmoji) -> Unit)(argument as TalvaRiaEmoji)

            2 -> (receiver as s).i(argument as NavEntry, false)

            3 -> return CollectionsUtils.fromPair(Pair(receiver as IntHolder, argument as InputField))

            4 -> (receiver as (ActivityType) -> Unit)(argument as ActivityType)

            // Selectors 5, 7, 8 and 9 run identical code.
            5 -> (receiver as RouteNavigationCallback).invoke(argument as UUID)

            // The function gets the id nested in the Content's data, not the Content itself.
            6 -> (receiver as (UUID) -> Unit)((argument as Content).data.id)

            7 -> (receiver as RouteNavigationCallback).invoke(argument as UUID)

            8 -> (receiver as RouteNavigationCallback).invoke(argument as UUID)

            9 -> (receiver as RouteNavigationCallback).invoke(argument as UUID)

            // Both values come from one GeoStatusState, and the second read needs no cast because
            // the first cast has already narrowed argument.
            10 -> (receiver as SettingsCallbackAdapter).invoke(
                (argument as GeoStatusState).id, argument.timestamp
            )

            11 -> (receiver as (GeoStatusState) -> Unit)(argument as GeoStatusState)

            12 -> {
                // The event is logged before the invitation is shown, so it is recorded even if
                // showing fails.
                AnalyticsTracker.logEvent(Analytics.instance, "ShowPremiumInvitation")
                (receiver as BillingControllerImpl).invitationHelper.showInvitation(
                    argument as FragmentActivity, "AppStart", false
                )
            }

            13 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                (receiver as Context).run {
                    // fromParts builds a "package:" URI naming this app, which points the settings
                    // screen at its own details page.
                    intent.data = Uri.fromParts("package", packageName, null)
                    // The boolean state is cleared only after startActivity returns; if it throws,
                    // the state stays true.
                    startActivity(intent)
                }
                (argument as MutableState<Boolean>).value = false
            }

            14 -> (receiver as (Long) -> Unit)((argument as OfflineMapUI).id)

            15 -> (receiver as (BluetoothDevice) -> Unit)(argument as BluetoothDevice)

            16 -> (receiver as (String) -> Unit)(argument as String)

            17 -> {
                val viewModel = receiver as TalvaRiaViewModel
                // With no UI state, nothing is saved and no message appears, but the callback in
                // argument still runs afterwards.
                viewModel.uiState.value?.let { ui ->
                    viewModel.tripFlowRepository.addTalvaRia(
                        TalvaRia(
                            id = ui.id,
                            tripId = ui.tripId,
                            date = Date(ui.dateDomain),
                            waterSurface = ui.waterSurface,
                            propulsion = ui.propulsion,
                            sail = ui.sail,
                            paddle = ui.paddle,
                            oars = ui.oars,
                            leeboards = ui.leeboards,
                            boatServicesStatus = BoatServicesStatus(
                                engineIsOn = ui.engineIsOn,
                                engineRunTimeDomain = ui.engineRunTimeDomain,
                                fuelNotes = ui.fuelNotes,
                            ),
                            weather = ui.weather?.let {
                                // A null weather in the UI state gives the saved entry a null
                                // weather too.
                                TalvaRiaWeather(
                                    temperatureDomain = it.temperatureDomain,
                                    windSpeedDomain = it.windSpeedDomain,
                                    windDirectionDomain = it.windDirectionDomain,
                                    cloudinessDomain = it.cloudinessDomain,
                                    humidityDomain = it.humidityDomain,
                                    pressureDomain = it.pressureDomain,
                                )
                            },
                        )
                    )
                    // The message is shown only after addTalvaRia returns without throwing.
                    viewModel.alerter.showError(
                        titleResId = R.string.success,
                        messageResId = R.string.log_saved,
                        iconResId = DesignR.color.success,
                        action = null,
                    )
                }
                (argument as () -> Unit)()
            }

            18 -> (receiver as (UUID) -> Unit)((argument as TalvaRiaListUI).id)

            19 -> (receiver as (RalneNo) -> Unit)(argument as RalneNo)

            // The float state's value is scaled by 1000 before it is passed on, so 2.5 becomes
            // 2500.0.
            20 -> (receiver as (Float) -> Unit)(
                (argument as ParcelableSnapshotMutableFloatState).floatValue * 1000.0f
            )

            21 -> (receiver as (BoatDetail) -> Unit)(argument as BoatDetail)

            22 -> (receiver as (BoatSummary) -> Unit)(argument as BoatSummary)

            // Builds the map from every accepted element name (aliases included) to its index.
            23 -> {
                val names = LinkedHashMap<String, Int>()
                val format = argument as JsonFormat
                val descriptor = receiver as ElementDescriptor
                // Names are lowercased only when the configuration asks for case-insensitive enum
                // decoding and the descriptor is an enum; any other kind keeps names as written.
                val lowercaseNames = format.configuration.decodeEnumsCaseInsensitive &&
                    descriptor.kind == ElementKind.ENUM
                k_2.p(descriptor, format)
                val size = descriptor.elementCount()
                for (index in 0 until size) {
                    // singleOrNull yields null when an element has no JsonAliases annotation or
                    // has more than one, and in either case no aliases are added for it.
                    val aliases = descriptor.elementAnnotations(index)
                        .filterIsInstance<JsonAliases>()
                        .singleOrNull()
                    // Locale.ROOT keeps the lowercasing independent of the device's language
                    // settings.
                    aliases?.names?.forEach { alias ->
                        val key = if (lowercaseNames) alias.lowercase(Locale.ROOT) else alias
                        k_2.g(names, descriptor, key, index)
                    }
                    // An element's own name is entered, lowercased, only in the case-insensitive
                    // enum mode; otherwise only its aliases go into the map.
                    val key = if (lowercaseNames) {
                        descriptor.elementName(index).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (key != null) {
                        k_2.g(names, descriptor, key, index)
                    }
                }
                // When no name was collected, the shared empty map is returned instead of the
                // LinkedHashMap.
                return if (names.isEmpty()) emptyMap<String, Int>() else names
            }

            else -> {
                (receiver as () -> Unit)()
                (argument as (Any, String) -> Unit)(SytaViaDestination, "ongoing_trip_route")
            }
        }
        // This is the result for every selector except 3 and 23.
        return Unit
    }
}
