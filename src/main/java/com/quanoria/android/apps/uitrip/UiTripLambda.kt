/*
 * Packs three unrelated one-argument callbacks into one class: each constructor fixes kind and
 * spreads its nine arguments over the same nine Any? fields, and invoke casts them back by kind.
 * Kind 0 adds one LazyListScope row per activity type, wired to the selection callback, scope,
 * offset animation reference and sheet states. Kind 1 forwards a Float with the stored scope and
 * states to dragSheet. Kind 2 fills a NavGraphBuilder with six single-screen nested graphs, then
 * top-level routes with typed path arguments. A field read under the wrong kind fails only when
 * invoke casts or uses it.
 */
package com.quanoria.android.apps.uitrip

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider
import activitydetails.ActivityDetailsContent
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.V_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination
import app.ui.export.ExportNavContent
import history.HistoryContent
import historydata.HistoryData
import kotlin.jvm.internal.Ref
import ongoing.OngoingTripContent
import app.navigation.routes.NavRouteAction
import routescreen.NavRouteScreen
import settingscontent.SettingsContent
import app.ui.navigation.NavComposableWrapper

// kind selects the body: 0 = activity type list items, 1 = float value callback, otherwise the navigation graph
public class UiTripLambda : D9.k_2 {
    /**
     * Set once by whichever constructor ran: 1 by the first, 2 by the second and 0 by the third,
     * and invoke treats any value other than 0 or 1 as the navigation case.
     */
    @JvmField
    public val kind: Int
    /**
     * Each of these nine fields changes meaning with kind: scopeOrRepository holds the coroutine
     * scope in kinds 0 and 1 but the AccountRepository in kind 2, and resultRefOrDismiss holds the
     * animation reference in kinds 0 and 1 but the dismiss callback in kind 2, so any new use must
     * be checked against all three constructors.
     */
    @JvmField
    public val scopeOrRepository: Any?
    @JvmField
    public val stateOrAction: Any?
    @JvmField
    public val floatStateOrAction: Any?
    @JvmField
    public val stateOrNavigate: Any?
    @JvmField
    public val itemsOrPermissions: Any?
    @JvmField
    public val selectOrBack: Any?
    @JvmField
    public val actionOrNavMenu: Any?
    @JvmField
    public val contextOrState: Any?
    @JvmField
    public val resultRefOrDismiss: Any?

    public constructor(
        scope: Za.d_2,
        sheetVisible: Y_2<Any?>,
        listState: V_2,
        sheetState: Y_2<Any?>,
        sheet: androidx.compose.ui.unit.Density,
        firstState: Y_2<Any?>,
        secondState: Y_2<Any?>,
        thirdState: Y_2<Any?>,
        resultRef: Ref.ObjectRef<*>
    ) {
        // In kind 1 every argument is forwarded in constructor order to
        // dragSheet (the sheet drag). Reordering these assignments silently swaps
        // the states passed there.
        kind = 1
        scopeOrRepository = scope
        stateOrAction = sheetVisible
        floatStateOrAction = listState
        stateOrNavigate = sheetState
        itemsOrPermissions = sheet
        // firstState is kept in selectOrBack, which kind 1 reads back as the IntSize state passed
        // fifth to dragSheet.
        selectOrBack = firstState
        actionOrNavMenu = secondState
        contextOrState = thirdState
        resultRefOrDismiss = resultRef
    }

    /**
     * Navigation kind; context lands in contextOrState and is read only as the first argument of
     * each t_2 call, while navigate is later cast to an untyped two-argument function for the
     * route callbacks.
     */
    public constructor(
        permissionsHandler: PermissionsHandler,
        onShowNavMenu: () -> Unit,
        onBackClick: () -> Unit,
        accountRepository: AccountRepository,
        onDismiss: () -> Unit,
        mainCallback: () -> Unit,
        navigate: (NavigationDestination, String?) -> Unit,
        context: Context,
        tripAction: () -> Unit
    ) {
        kind = 2
        itemsOrPermissions = permissionsHandler
        actionOrNavMenu = onShowNavMenu
        selectOrBack = onBackClick
        scopeOrRepository = accountRepository
        resultRefOrDismiss = onDismiss
        stateOrAction = mainCallback
        stateOrNavigate = navigate
        contextOrState = context
        floatStateOrAction = tripAction
    }

    /**
     * List kind; onSelectType and onHide are declared with D9 types here, but invoke casts them to
     * (ActivityType) -> Unit and () -> Unit, so the values passed must also be those function
     * types.
     */
    public constructor(
        items: List<*>,
        onSelectType: D9.k_2,
        scope: Za.d_2,
        resultRef: Ref.ObjectRef<*>,
        onHide: D9.a_2,
        sheetVisible: Y_2<Any?>,
        sheetState: Y_2<Any?>,
        listState: V_2,
        context: Context
    ) {
        kind = 0
        itemsOrPermissions = items
        selectOrBack = onSelectType
        scopeOrRepository = scope
        resultRefOrDismiss = resultRef
        actionOrNavMenu = onHide
        stateOrAction = sheetVisible
        stateOrNavigate = sheetState
        floatStateOrAction = listState
        contextOrState = context
    }

    /**
     * kind never changes after construction, so an instance always runs the same branch, and value
     * must be the receiver that branch expects (LazyListScope, Float or NavGraphBuilder) or the
     * first cast fails.
     */
    public override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val lazyListScope = value as LazyListScope
            // Generic arguments are erased, so this cast and the ones below check only the raw
            // List, function and state types, and a wrong element type shows up later, where an
            // element is used.
            val items = itemsOrPermissions as List<com.quanoria.android.apps.tracker.coremodel.ActivityType>
            val size = items.size
            val contentType = ActivityTypeSelectSheetItemsIndexedLambda(ActivityTypeSelectSheetItemContentType, items)
            val itemContent = ActivityTypeSelectSheetItemContentLambda(
                items,
                selectOrBack as (com.quanoria.android.apps.tracker.coremodel.ActivityType) -> Unit,
                scopeOrRepository as Za.d_2,
                resultRefOrDismiss as Ref.ObjectRef<androidx.compose.animation.core.Animatable<androidx.compose.ui.geometry.Offset, androidx.compose.animation.core.AnimationVector2D>>,
                actionOrNavMenu as () -> Unit,
                stateOrAction as Y_2<Boolean>,
                stateOrNavigate as Y_2<androidx.compose.ui.unit.IntSize>,
                floatStateOrAction as V_2,
                contextOrState as Context
            )
            // The row count is taken once from the list size and the key is null, so rows are
            // identified by position: with three types, indices 0 to 2 each call itemContent with
            // the row's item scope and that index.
            lazyListScope.items(size, null, contentType) { index -> itemContent(this, index) }
            // Every branch returns Unit as its result, so the callers treat invoke as having no
            // meaningful return value.
            Unit
        }
        // The cast runs before anything else, so a null or non-Float value throws without reaching
        // dragSheet.
        1 -> {
            val floatValue = value as Float
            val scope = scopeOrRepository as Za.d_2
            val resultRef = resultRefOrDismiss as Ref.ObjectRef<androidx.compose.animation.core.Animatable<androidx.compose.ui.geometry.Offset, androidx.compose.animation.core.AnimationVector2D>>
            // dragSheet receives the scope, sheetVisible, listState, sheetState and firstState in
            // that order, then the result reference, with the incoming value last.
            dragSheet(
                scope,
                stateOrAction as Y_2<Boolean>,
                floatStateOrAction as V_2,
                stateOrNavigate as Y_2<androidx.compose.ui.unit.IntSize>,
                selectOrBack as Y_2<androidx.compose.ui.unit.IntSize>,
                resultRef,
                floatValue
            )
            Unit
        }
        else -> {
            val location = value as NavGraphBuilder
            val mainCallback = stateOrAction as () -> Unit
            // The stored navigate takes a NavigationDestination and a String?, and the erased cast
            // lets each route callback below receive it as a plain two-argument function.
            val navigate = stateOrNavigate as (Any?, Any?) -> Any?
            // LambdaDispatcher's selector 24, inline: runs the main callback, then opens the ongoing trip.
            val lambdaDispatcher = { mainCallback(); navigate(sytavia.SytaViaDestination, "ongoing_trip_route"); Unit }
            val shakeToExitStage = HistoryData(0, navigate)
            val host = contextOrState as Context
            val stage = t_2(host, 3)
            val mainRouteCallback = RouteNavigationCallback(8, navigate)
            val permissionsHandler = itemsOrPermissions as PermissionsHandler
            val onShowNavMenu = actionOrNavMenu as () -> Unit
            // Every nested graph below is built on the outer builder's provider, so its composable
            // destinations use the same navigators as the top-level routes.
            val navigatorProvider: NavigatorProvider = location.provider
            // NavGraphBuilder takes the start destination before the graph route, so main_route is
            // the graph's own route and main_destination, its start, is the one composable
            // registered into it below.
            val mainGraph = NavGraphBuilder(navigatorProvider, "main_destination", "main_route")
            val routeContent = ExportNavContent(
                permissionsHandler,
                mainRouteCallback,
                lambdaDispatcher,
                shakeToExitStage,
                onShowNavMenu,
                stage
            )
            mainGraph.composable("main_destination") { routeContent(this, it) }
            // build() comes only after the composable is added, because the built graph holds just
            // the destinations present at that point, and the result is then attached to the outer
            // builder.
            location.addDestination(mainGraph.build())
            val paddleShop = HistoryData(6, navigate)
            val paddleStage = t_2(host, 7)
            val paddleGraph = NavGraphBuilder(navigatorProvider, "paddle_spots_destination", "paddle_spots_route")
            // NavComposableWrapper is positional: here the t_2 value comes second and the
            // HistoryData callback third, with 0 last, while the ski graph passes these two the
            // other way round, with 1 last.
            val paddleRouteContent = NavComposableWrapper(onShowNavMenu, paddleStage, paddleShop, 0)
            // Unlike the content types that are called with only the scope and the back stack
            // entry, the wrappers and NavRouteAction are invoked with currentComposer and 0 as
            // extra arguments.
            paddleGraph.composable("paddle_spots_destination") { paddleRouteContent.invoke(this, it, currentComposer, 0) }
            location.addDestination(paddleGraph.build())
            val historyRouteCallback = RouteNavigationCallback(10, navigate)
            val historyStage = t_2(host, 8)
            val historyBack = HistoryData(7, navigate)
            val historyGraph = NavGraphBuilder(navigatorProvider, "history_destination", "history_route")
            val historyRouteContent = HistoryContent(historyRouteCallback, historyStage, onShowNavMenu, historyBack, 0)
            historyGraph.composable("history_destination") { historyRouteContent(this, it) }
            location.addDestination(historyGraph.build())
            val settingsOpenCallback = HistoryData(8, navigate)
            val settingsActionCallback = HistoryData(9, navigate)
            val settingsStage = t_2(host, 9)
            val settingsExtraCallback = HistoryData(10, navigate)
            val settingsGraph = NavGraphBuilder(navigatorProvider, "settings_destination", "settings_route")
            val settingsContent = SettingsContent(
                onShowNavMenu,
                settingsOpenCallback,
                settingsActionCallback,
                settingsStage,
                settingsExtraCallback
            )
            settingsGraph.composable("settings_destination") { settingsContent(this, it) }
            location.addDestination(settingsGraph.build())
            val skiCallback = HistoryData(11, navigate)
            val skiStage = t_2(host, 10)
            val skiGraph = NavGraphBuilder(navigatorProvider, "ski_resorts_destination", "ski_resorts_route")
            val skiContent = NavComposableWrapper(onShowNavMenu, skiCallback, skiStage, 1)
            skiGraph.composable("ski_resorts_destination") { skiContent.invoke(this, it, currentComposer, 0) }
            location.addDestination(skiGraph.build())
            val onBack = RouteNavigationCallback(1, navigate)
            val destination = NavGraphBuilder(navigatorProvider, "park_resorts_destination", "park_resorts_route")
            // NavRouteAction is built in two argument orders: callback, value, number here and for
            // the detail routes, and number, callback, value for the account, save and additional
            // devices routes.
            val historyContent = NavRouteAction(onShowNavMenu, onBack, 5)
            destination.composable("park_resorts_destination") { historyContent.invoke(this, it, currentComposer, 0) }
            location.addDestination(destination.build())
            val stageIn = t_2(host, 1)
            // Most top-level routes below take this back callback, while the save route gets
            // onDismiss instead and the nested graphs above take onShowNavMenu.
            val onBackClick = selectOrBack as () -> Unit
            val numberType: NavType<*> = NavType.IntType
            // The route placeholder and the navArgument name must match: with IntType,
            // park_resort_details_route/12 gives id = 12, while a non-integer segment cannot be
            // parsed as this argument.
            val idArguments = listOf(navArgument("id") { type = numberType })
            val parkDetailsContent = NavRouteAction(onBackClick, stageIn, 4)
            // Routes added straight to location, not to a nested builder, are siblings of the
            // nested graphs and need no build call.
            location.composable("park_resort_details_route/{id}", idArguments) {
                parkDetailsContent.invoke(this, it, currentComposer, 0)
            }
            val accountRepository = scopeOrRepository as AccountRepository
            val settingsMobileContent = NavRouteAction(6, onBackClick, accountRepository)
            location.composable("account_route") { settingsMobileContent.invoke(this, it, currentComposer, 0) }
            val onTypes = RouteNavigationCallback(2, navigate)
            val onComplete = RouteNavigationCallback(3, navigate)
            val onConfettiDone = RouteNavigationCallback(4, navigate)
            val onBottomNav = RouteNavigationCallback(5, navigate)
            val popup = SettingsCallbackAdapter(1, navigate)
            val stageOut = t_2(host, 2)
            val stringType: NavType<*> = NavType.StringType
            // Each tripId route builds its own one-element list declaring tripId as a String, so
            // activity_details_route/abc passes "abc" through unchanged.
            val tripIdArguments = listOf(navArgument("tripId") { type = stringType })
            val activityDetailsContent = ActivityDetailsContent(
                onBackClick,
                onTypes,
                onComplete,
                onConfettiDone,
                onBottomNav,
                popup,
                stageOut,
                { navigate(premium.PremiumRoute, null) }
            )
            location.composable("activity_details_route/{tripId}", tripIdArguments) { activityDetailsContent(this, it) }
            val chartsArguments = listOf(navArgument("tripId") { type = stringType })
            val chartsContent = NavRouteScreen(0, onBackClick)
            location.composable("activity_details_charts_route/{tripId}", chartsArguments) { chartsContent(this, it) }
            val adapter = SettingsCallbackAdapter(2, navigate)
            val segmentsArguments = listOf(navArgument("tripId") { type = stringType })
            val segmentsContent = NavRouteAction(onBackClick, adapter, 3)
            location.composable("activity_details_segments_route/{tripId}", segmentsArguments) {
                segmentsContent.invoke(this, it, currentComposer, 0)
            }
            val path = t_2(host, 4)
            // Two placeholders need two typed arguments:
            // activity_details_segment_details_route/abc/7 yields tripId "abc" as a String and
            // tripPointId 7 as an Int.
            val segmentDetailsArgumentList = listOf(
                navArgument("tripId") { type = stringType },
                navArgument("tripPointId") { type = numberType }
            )
            val segmentDetailsContent = NavRouteAction(onBackClick, path, 2)
            location.composable("activity_details_segment_details_route/{tripId}/{tripPointId}", segmentDetailsArgumentList) {
                segmentDetailsContent.invoke(this, it, currentComposer, 0)
            }
            val quickRidesArguments = listOf(navArgument("tripId") { type = stringType })
            val quickRidesContent = NavRouteScreen(2, onBackClick)
            location.composable("activity_details_quick_rides_route/{tripId}", quickRidesArguments) { quickRidesContent(this, it) }
            val popDestination = t_2(host, 5)
            val mapArguments = listOf(navArgument("tripId") { type = stringType })
            val mapContent = NavRouteAction(onBackClick, popDestination, 0)
            location.composable("activity_details_map_route/{tripId}", mapArguments) {
                mapContent.invoke(this, it, currentComposer, 0)
            }
            val spotsContent = RouteNavigationCallback(6, navigate)
            // In this kind floatStateOrAction holds tripAction, the constructor's last argument,
            // and SequentialAction receives it together with the back callback.
            val tripAction = floatStateOrAction as () -> Unit
            val sytaViaContent = SequentialAction(tripAction, onBackClick, 7)
            val stats2 = HistoryData(1, navigate)
            val showSnackbar = t_2(host, 6)
            val stats1 = HistoryData(2, navigate)
            val target = HistoryData(3, navigate)
            val timeTransition = RouteNavigationCallback(7, navigate)
            val connectedTimeFlow = HistoryData(4, navigate)
            // The ongoing trip route shares the same PermissionsHandler with the main and save
            // routes.
            val ongoingRouteContent = OngoingTripContent(
                spotsContent,
                sytaViaContent,
                stats2,
                showSnackbar,
                stats1,
                target,
                timeTransition,
                connectedTimeFlow,
                permissionsHandler
            )
            location.composable("ongoing_trip_route") { ongoingRouteContent(this, it) }
            // In this kind resultRefOrDismiss holds onDismiss, and the save route is the only one
            // that receives it.
            val onDismiss = resultRefOrDismiss as () -> Unit
            val saveContent = NavRouteAction(7, onDismiss, permissionsHandler)
            location.composable("save_route") { saveContent.invoke(this, it, currentComposer, 0) }
            val cameraArguments = listOf(navArgument("photoPath") { type = stringType })
            val cameraContent = NavRouteScreen(6, onBackClick)
            location.composable("camera_route/{photoPath}", cameraArguments) { cameraContent(this, it) }
            val webPanelContent = NavRouteScreen(1, onBackClick)
            location.composable("web_panel_route") { webPanelContent(this, it) }
            val premiumContent = NavRouteScreen(5, onBackClick)
            location.composable("premium_route") { premiumContent(this, it) }
            val offlineMapContent = NavRouteScreen(3, onBackClick)
            location.composable("offline_map_route") { offlineMapContent(this, it) }
            val onTripBind = RouteNavigationCallback(9, navigate)
            val boatLogsArguments = listOf(navArgument("tripId") { type = stringType })
            val boatLogsContent = NavRouteAction(onBackClick, onTripBind, 1)
            // tripId= is literal route text, so a navigate call must produce
            // boat_logs_list_route/tripId=abc for tripId to be "abc".
            location.composable("boat_logs_list_route/tripId={tripId}", boatLogsArguments) {
                boatLogsContent.invoke(this, it, currentComposer, 0)
            }
            // There are five arguments, one for each placeholder in boat_log_route. The route uses
            // isOngoing={logIsOngoingId}, so the argument is named after the placeholder rather
            // than the query key.
            val booleanType: NavType<*> = NavType.BoolType
            val talvaRiaArgumentList = listOf(
                navArgument("logId") { type = stringType },
                navArgument("tripId") { type = stringType },
                navArgument("logIsOngoingId") { type = booleanType },
                navArgument("equipmentType") { type = stringType },
                navArgument("isOn") { type = booleanType }
            )
            val talvaRiaContent = NavRouteScreen(4, onBackClick)
            // Arguments are matched by name, so their list order need not follow the order of the
            // placeholders in the route.
            location.composable(
                "boat_log_route/logId={logId}&isOngoing={logIsOngoingId}&tripId={tripId}&equipmentType={equipmentType}&isOn={isOn}",
                talvaRiaArgumentList
            ) { talvaRiaContent(this, it) }
            val boost = HistoryData(5, navigate)
            val additionalDevicesContent = NavRouteAction(8, onBackClick, boost)
            location.composable("additional_devices_route") { additionalDevicesContent.invoke(this, it, currentComposer, 0) }
            val cadenceContent = NavRouteScreen(7, onBackClick)
            location.composable("cadence_and_speed_route") { cadenceContent(this, it) }
            Unit
        }
    }
}
