/*
 * Defers a call to one of many screen and dialog composables, plus one inline settings row, by
 * storing up to four arguments and a changed mask and replaying them when invoked as a
 * BiValueCallback. A constructor either fixes caseId or takes it from the caller, and invoke
 * switches on it, casts the stored fields back to the types the chosen composable takes and passes
 * along the Composer it receives as its first argument. The fields hold whatever the constructor
 * placed in them, so their names do not describe their contents; the cast in each branch is the
 * only record of what a case expects. Case 18 draws its row directly instead of delegating.
 */
package app.compose.wrappers

import activitydata.ActivityData
import app.dispatch.ActionCallback
import app.dispatch.BiValueCallback
import app.dispatch.ValueCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.navigation.compose.t_2
import colors.tintFilter
import com.quanoria.android.apps.activities.ActivitiesScreen
import com.quanoria.android.apps.activities.ActivitiesViewModel
import com.quanoria.android.apps.activitydetails.ActivityDetailsScreen
import com.quanoria.android.apps.activitydetailscharts.ChartsScreen
import com.quanoria.android.apps.activitydetailscharts.ChartsState
import com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapScreen
import com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapViewModel
import com.quanoria.android.apps.activitydetailsquickrides.quickRidesScreen
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsScreen
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsViewModel
import com.quanoria.android.apps.activitydetailssegments.SegmentsContent
import com.quanoria.android.apps.activitydetailssegments.SegmentsScreen
import com.quanoria.android.apps.activitydetailssegments.SegmentsState
import com.quanoria.android.apps.activitydetailssegments.SegmentsViewModel
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.offlinemaps.OfflineMapsList
import com.quanoria.android.apps.progress.monthcalendar.MonthCalendar
import com.quanoria.android.apps.progress.monthcalendar.MonthCalendarViewModel
import com.quanoria.android.apps.progress.weeksummary.WeekSummaryView
import com.quanoria.android.apps.savetrip.HomeScreenRoot
import com.quanoria.android.apps.savetrip.SaveTripScreen
import com.quanoria.android.apps.savetrip.SaveTripViewModel
import com.quanoria.android.apps.settings.DistanceUnitDialog
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.settings.TitledDialog
import com.quanoria.android.apps.settings.additionalsensors.AdditionalSensorsScreen
import com.quanoria.android.apps.settings.additionalsensors.AdditionalSensorsViewModel
import com.quanoria.android.apps.settings.additionalsensors.SensorList
import com.quanoria.android.apps.tracker.app.ui.AppScaffoldContent
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.dataaccount.AccountData
import com.quanoria.android.apps.webcam.coredesignsystem.component.ToolbarConfig
import com.quanoria.android.apps.webpanel.WebPanelScreen
import com.quanoria.android.barometer.talvaria.TalvaRiaDateDialog
import com.quanoria.android.barometer.talvaria.BoatLogsListScreen
import com.quanoria.android.barometer.talvaria.BoatLogsScreen
import com.quanoria.android.barometer.talvaria.BoatLogsViewModel
import com.quanoria.android.barometer.parkresorts.ParkResortsScreen
import com.quanoria.android.barometer.parkresorts.ParkResortsViewModel
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsScreen
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsViewModel
import com.telvilor.coreui.R
import com.alnebex.featurelogin.LoginRoute
import com.alnebex.featurelogin.LoginScreen
import com.alnebex.featurelogin.LoginViewModel
import com.alnebex.featurelogin.model.LoginUiState
import com.evritec.osmandcompose.A_2
import com.evritec.osmandcompose.b_2
import com.evritec.osmandcompose.c_2
import com.evritec.osmandcompose.g_2
import com.evritec.osmandcompose.h_2
import display.DisplayOptions
import icons.trailingIcon
import java.time.YearMonth
import java.util.ArrayList
import java.util.Date
import sensordata.SensorsState
import tripdata.TripState
import weekdata.WeekSummary

/**
 * Re-invokes one of several composables with the captured arguments;
 * [caseId] selects which one.
 */
class ScreenContentLambda private constructor(
    val caseId: Int,
    val callback: Any?,
    val modifier: Any?,
    val changed: Int,
    val value: Any?,
    val param: Any?,
): BiValueCallback {

    /**
     * Builds a case-18 row: value is the title, param the optional secondary text shown on the
     * right, and callback runs on a tap anywhere in the row.
     */
    constructor(modifier: Modifier, callback: ActionCallback, changed: Int, value: String, param: String?) :
        this(18, callback, modifier, changed, value, param)

    /**
     * Fixes case 21, BoatLogsScreen; the parameter order here matches that composable's own
     * argument order rather than the field order.
     */
    constructor(modifier: Modifier, callback: ActionCallback, value: ToolbarConfig, param: BoatLogsViewModel, changed: Int) :
        this(21, callback, modifier, changed, value, param)

    /**
     * This constructor and the three after it take caseId from the caller and differ only in
     * parameter order and static types, yet all store into the same six fields, so a caller must
     * pair caseId with arguments whose types match that case's casts, or invoke throws
     * ClassCastException.
     */
    constructor(value: Any?, callback: ActionCallback, modifier: Modifier, param: ViewModel, changed: Int, caseId: Int) :
        this(caseId, callback, modifier, changed, value, param)

    constructor(value: Any?, param: Any?, callback: ActionCallback, modifier: Modifier, changed: Int, caseId: Int) :
        this(caseId, callback, modifier, changed, value, param)

    /**
     * Accepts every argument as Any?, so it can build cases that keep strings, lists, dates or
     * state objects in callback (such as 5, 9, 10 or 25), and the else branch, whose modifier is
     * cast to A_2 rather than Modifier.
     */
    constructor(callback: Any?, value: Any?, param: Any?, modifier: Any?, changed: Int, caseId: Int) :
        this(caseId, callback, modifier, changed, value, param)

    constructor(callback: Any?, value: Function<*>, modifier: Modifier, param: ViewModel, changed: Int, caseId: Int) :
        this(caseId, callback, modifier, changed, value, param)

    /**
     * Fixes case 17, SensorList: param is the String argument and value a second ActionCallback
     * passed alongside callback.
     */
    constructor(param: String, callback: ActionCallback, value: ActionCallback, modifier: Modifier, changed: Int) :
        this(17, callback, modifier, changed, value, param)

    /**
     * value is the Composer, and param, read only by case 18, is an Int of changed flags; both
     * shadow the fields of the same names, which is why every branch reaches the stored arguments
     * through this.
     */
    override fun invoke(value: Any, param: Any): Any? {
        // Every numbered branch except 18 forwards the Composer plus updateChangedFlags(changed or
        // 1), so bit 0 of the stored mask is always set on the replayed call; any caseId outside 0
        // to 26, negatives included, reaches the else branch. A stored value of the wrong type
        // fails only here, at invoke time, not at construction.
        when(this.caseId){
            0 -> WebPanelScreen(this.callback as ActionCallback, this.value as ActionCallback, this.param as ActionCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            1 -> ActivitiesScreen(this.value as ValueCallback, this.callback as ActionCallback, this.modifier as Modifier, this.param as ActivitiesViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            2 -> ActivityDetailsScreen(this.value as ActivityData, this.param as DisplayOptions, this.callback as ActionCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            3 -> ChartsScreen(this.value as ChartsState, this.param as DisplayOptions, this.callback as ActionCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            4 -> ActivityDetailsMapScreen(this.callback as ActionCallback, this.value as t_2, this.modifier as Modifier, this.param as ActivityDetailsMapViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            // All three strings come from callback, value and param, and the casts are to non-null
            // String, so a null in any of them makes the cast throw.
            5 -> quickRidesScreen(this.callback as String, this.value as String, this.param as String, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            6 -> SegmentDetailsScreen(this.callback as ActionCallback, this.value as t_2, this.modifier as Modifier, this.param as SegmentDetailsViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            7 -> SegmentsScreen(this.callback as ActionCallback, this.value as SettingsCallbackAdapter, this.modifier as Modifier, this.param as SegmentsViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            8 -> SegmentsContent(this.value as SegmentsState, this.param as SettingsCallbackAdapter, this.callback as ActionCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            // callback holds an ArrayList here; the star projection means the cast checks only the
            // list type, not its elements.
            9 -> OfflineMapsList(this.callback as ArrayList<*>, this.value as String, this.param as ValueCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            10 -> MonthCalendar(this.callback as YearMonth, this.value as ValueCallback, this.modifier as Modifier, this.param as MonthCalendarViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            11 -> WeekSummaryView(this.callback as WeekSummary, this.value as DisplayOptions, this.param as ValueCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            12 -> SaveTripScreen(this.callback as PermissionsHandler, this.value as TripState, this.param as ValueCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            13 -> HomeScreenRoot(this.value as PermissionsHandler, this.callback as ActionCallback, this.modifier as Modifier, this.param as SaveTripViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            14 -> DistanceUnitDialog(this.value as Unit, this.param as ValueCallback, this.callback as ActionCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            15 -> TitledDialog(this.value as String, this.param as ValueCallback, this.callback as ActionCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            16 -> AdditionalSensorsScreen(this.value as SensorsState, this.callback as ActionCallback, this.modifier as Modifier, this.param as AdditionalSensorsViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            17 -> SensorList(this.param as String, this.callback as ActionCallback, this.value as ActionCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            18 -> {
                val composer = value as Composer
                // Masking with 3 keeps the two lowest bits of the incoming flags; 2 together with
                // a skipping composer reuses the previous output. For example param 6 gives 6 and
                // 3 = 2 and may skip, while param 7 gives 3 and always draws.
                if (((param as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Cast once outside the layout lambdas so the click handler holds a typed
                    // ActionCallback, and a wrong type fails before anything is drawn.
                    val onClick = this.callback as ActionCallback
                    // here `changed` holds the drawable resource of the leading icon
                    Row(
                        modifier = (this.modifier as Modifier)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(vertical = 24.dp)
                            .clickable { onClick() },
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon and title get a fixed 65% of the width the outer row offers; on
                        // a 400dp screen, after 2 × 16dp of horizontal padding, that is 0.65 × 368
                        // ≈ 239dp.
                        Row(
                            modifier = Modifier.fillMaxWidth(0.65f),
                            horizontalArrangement = Arrangement.spacedBy(24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The 48dp icon is tinted with onBackground so it follows the theme's
                            // foreground color.
                            Image(
                                painterResource(this@ScreenContentLambda.changed),
                                null,
                                Modifier.size(48.dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = tintFilter(MaterialTheme.colorScheme.onBackground),
                            )
                            // The title is read from value and must be a non-null String.
                            Text(
                                text = this@ScreenContentLambda.value as String,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleLarge,
                            )
                        }
                        // weight(1f) gives this group whatever the left group and the 16dp spacing
                        // leave, in the example 368 − 239 − 16 ≈ 113dp, and End pushes its
                        // contents to the right edge.
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A null param falls back to the no_paired_devices string; weight with
                            // fill false lets the text shrink to fit beside the trailing icon
                            // without stretching when it is short.
                            Text(
                                text = this@ScreenContentLambda.param as String? ?: stringResource(R.string.no_paired_devices),
                                modifier = Modifier.weight(1f, fill = false),
                                style = MaterialTheme.typography.bodySmall,
                            )
                            // The 16dp trailing icon is unweighted, so the row measures it before
                            // the weighted text and it keeps its full size.
                            Image(
                                trailingIcon,
                                null,
                                Modifier.size(16.dp),
                                contentScale = ContentScale.Fit,
                                colorFilter = tintFilter(MaterialTheme.colorScheme.onBackground),
                            )
                        }
                    }
                }
            }

            // Here callback must be a material3 DrawerState, written fully qualified at the cast.
            19 -> AppScaffoldContent(this.callback as androidx.compose.material3.DrawerState, this.value as ArrayList<*>, this.param as ValueCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            20 -> BoatLogsListScreen(this.value as List<*>, this.param as ToolbarConfig, this.callback as ActionCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            21 -> BoatLogsScreen(this.modifier as Modifier, this.callback as ActionCallback, this.value as ToolbarConfig, this.param as BoatLogsViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            22 -> TalvaRiaDateDialog(this.value as Date, this.param as ValueCallback, this.callback as ActionCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            23 -> ParkResortsScreen(this.callback as ActionCallback, this.value as ToolbarConfig, this.modifier as Modifier, this.param as ParkResortsViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            24 -> ParkResortDetailsScreen(this.callback as ActionCallback, this.value as t_2, this.modifier as Modifier, this.param as ParkResortDetailsViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            // In this case callback holds the LoginUiState and param a BiValueCallback, the same
            // interface this class implements.
            25 -> LoginScreen(this.callback as LoginUiState, this.value as ValueCallback, this.param as BiValueCallback, this.modifier as Modifier, value as Composer, updateChangedFlags(this.changed or 1))
            26 -> LoginRoute(this.value as AccountData, this.callback as ActionCallback, this.modifier as Modifier, this.param as LoginViewModel, value as Composer, updateChangedFlags(this.changed or 1))
            else -> c_2.b(this.callback as h_2, this.value as g_2, this.param as b_2, this.modifier as A_2, value as Composer, updateChangedFlags(this.changed or 1))
        }
        // Written as kotlin.Unit because the imported Unit names a different type, the one case 14
        // casts value to.
        return kotlin.Unit
    }
}
