package com.quanoria.android.apps.uitrip

import A1.C_2
import A1.O_2
import A1.T_2
import activitydetails.ActivityDetailsContent
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.V_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.internal.a_2
import androidx.navigation.compose.q_2
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import app.ui.export.ExportNavContent
import history.HistoryContent
import historydata.HistoryData
import kotlin.jvm.internal.Ref
import ongoing.OngoingTripContent
import q9.u_2
import routeaction.NavRouteAction
import routescreen.NavRouteScreen
import settingscontent.SettingsContent
import app.ui.navigation.NavComposableWrapper

// kind selects the body: 0 = activity type list items, 1 = float value callback, otherwise the navigation graph
public class UiTripLambda : D9.k_2 {
    /**
     * Fixed by whichever constructor ran and never changes afterwards. It is the only thing that
     * tells invoke which meaning the shared fields below carry.
     */
    @JvmField
    public val kind: Int
    /**
     * Each field is shared by the three kinds, so its name lists the roles it plays. Because
     * invoke casts by kind, a field stored under one kind's role and read under another fails with
     * a ClassCastException.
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
        sheet: F0.b_2,
        firstState: Y_2<Any?>,
        secondState: Y_2<Any?>,
        thirdState: Y_2<Any?>,
        resultRef: Ref.ObjectRef<*>
    ) {
        // In kind 1 every argument is forwarded in constructor order to
        // ActionButtonComposables.onFloatValueChange. Reordering these assignments silently swaps
        // the states passed there.
        kind = 1
        scopeOrRepository = scope
        stateOrAction = sheetVisible
        floatStateOrAction = listState
        stateOrNavigate = sheetState
        itemsOrPermissions = sheet
        selectOrBack = firstState
        actionOrNavMenu = secondState
        contextOrState = thirdState
        resultRefOrDismiss = resultRef
    }

    public constructor(
        permissionsHandler: PermissionsHandler,
        onShowNavMenu: D9.a_2,
        onBackClick: D9.a_2,
        accountRepository: AccountRepository,
        onDismiss: D9.a_2,
        mainCallback: D9.a_2,
        navigate: D9.n_2,
        context: Context,
        tripAction: D9.a_2
    ) {
        // Kind 2 builds the navigation graph. Only this constructor stores a PermissionsHandler,
        // an AccountRepository and the navigate callback, and the else branch of invoke depends on
        // all three.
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
        // Kind 0 renders the activity type list. The fields here must match the casts in the kind
        // 0 branch of invoke, for example items in itemsOrPermissions and onSelectType in
        // selectOrBack.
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
     * Any kind other than 0 or 1 falls into the navigation graph branch. The value passed in must
     * be a LazyListScope for kind 0, a Float for kind 1, and a C_2 for kind 2, or the first cast
     * throws.
     */
    public override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val lazyListScope = value as LazyListScope
            // When the items call omits a key and content type, a default content-type lambda is
            // used; it is paired with the item list just below.
            val defaultContentType =
                `ActivityTypeSelectSheetKt$ActivityTypeSelectSheet$lambda$31$lambda$30$lambda$29$lambda$28$$inlined$items$default$1`.INSTANCE
            val items = itemsOrPermissions as List<*>
            // The list size is read once here and passed as the item count. Every index from 0 to
            // size minus 1 is then looked up in the same list, and an empty list adds no rows.
            val size = items.size
            val contentType =
                `ActivityTypeSelectSheetKt$ActivityTypeSelectSheet$lambda$31$lambda$30$lambda$29$lambda$28$$inlined$items$default$3`(
                    defaultContentType,
                    items
                )
            val scope = scopeOrRepository as Za.d_2
            val resultRef = resultRefOrDismiss as Ref.ObjectRef<*>
            val sheetVisible = stateOrAction as Y_2<Any?>
            val listState = floatStateOrAction as V_2
            val context = contextOrState as Context
            val onSelectType = selectOrBack as D9.k_2
            val onHide = actionOrNavMenu as D9.a_2
            val sheetState = stateOrNavigate as Y_2<Any?>
            val itemContent =
                `ActivityTypeSelectSheetKt$ActivityTypeSelectSheet$lambda$31$lambda$30$lambda$29$lambda$28$$inlined$items$default$4`(
                    items,
                    onSelectType,
                    scope,
                    resultRef,
                    onHide,
                    sheetVisible,
                    sheetState,
                    listState,
                    context
                )
            // Each integer passed to a_2 here and further down acts as the key of a composable
            // lambda. Two lambdas sharing a key could be treated as the same group, so new entries
            // need their own value.
            val composableItem = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, itemContent)
            (lazyListScope as androidx.compose.foundation.lazy.g_2).s(size, null, contentType, composableItem)
            // Every branch returns u_2.a as its result, so the callers treat invoke as having no
            // meaningful return value.
            Unit
        }
        1 -> {
            val floatValue = value as Float
            val scope = scopeOrRepository as Za.d_2
            val resultRef = resultRefOrDismiss as Ref.ObjectRef<*>
            ActionButtonComposables.onFloatValueChange(
                scope,
                stateOrAction as Y_2<Any?>,
                floatStateOrAction as V_2,
                stateOrNavigate as Y_2<Any?>,
                itemsOrPermissions as F0.b_2,
                selectOrBack as Y_2<Any?>,
                actionOrNavMenu as Y_2<Any?>,
                contextOrState as Y_2<Any?>,
                resultRef,
                floatValue
            )
            Unit
        }
        else -> {
            // The incoming C_2 is the graph builder. Its navigator provider is reused for every
            // nested graph, and its destination list collects them.
            val location = value as C_2
            val mainCallback = stateOrAction as D9.a_2
            val navigate = stateOrNavigate as D9.n_2
            val lambdaDispatcher = A1.p_2(24, mainCallback, navigate)
            val shakeToExitStage = HistoryData(0, navigate)
            val host = contextOrState as Context
            val stage = t_2(host, 3)
            val mainRouteCallback = RouteNavigationCallback(8, navigate)
            val permissionsHandler = itemsOrPermissions as PermissionsHandler
            val onShowNavMenu = actionOrNavMenu as D9.a_2
            val navigatorProvider: T_2 = location.f
            // Each bottom-level section is built as its own nested graph, pairing a start
            // destination with a route name. The graph is then added to the parent's destinations;
            // a graph that is built but never added is unreachable.
            val mainGraph = C_2(navigatorProvider, "main_destination", "main_route")
            val routeContent = ExportNavContent(
                permissionsHandler,
                mainRouteCallback,
                lambdaDispatcher,
                shakeToExitStage,
                onShowNavMenu,
                stage
            )
            // The last argument to q_2.h is a bit mask. It is 254 for routes without arguments and
            // 252 for routes that pass an argument list, so changing whether a route takes
            // arguments means changing this value as well.
            q_2.h(mainGraph, "main_destination", null, androidx.compose.runtime.internal.composableLambdaInstance(363871696, true, routeContent), 254)
            val destinations = location.h
            // Nested graphs are added in this order: main, paddle spots, history, settings, ski
            // resorts, park resorts.
            destinations.add((mainGraph as p9.a_2).a())
            val paddleShop = HistoryData(6, navigate)
            val paddleStage = t_2(host, 7)
            val paddleGraph = C_2(navigatorProvider, "paddle_spots_destination", "paddle_spots_route")
            val paddleRouteContent = NavComposableWrapper(onShowNavMenu, paddleStage, paddleShop, 0)
            q_2.h(paddleGraph, "paddle_spots_destination", null, androidx.compose.runtime.internal.composableLambdaInstance(1761986188, true, paddleRouteContent), 254)
            destinations.add((paddleGraph as p9.a_2).a())
            val historyRouteCallback = RouteNavigationCallback(10, navigate)
            val historyStage = t_2(host, 8)
            val historyBack = HistoryData(7, navigate)
            val historyGraph = C_2(navigatorProvider, "history_destination", "history_route")
            val historyRouteContent = HistoryContent(historyRouteCallback, historyStage, onShowNavMenu, historyBack, 0)
            q_2.h(historyGraph, "history_destination", null, androidx.compose.runtime.internal.composableLambdaInstance(1673764201, true, historyRouteContent), 254)
            destinations.add((historyGraph as p9.a_2).a())
            val settingsOpenCallback = HistoryData(8, navigate)
            val settingsActionCallback = HistoryData(9, navigate)
            val settingsStage = t_2(host, 9)
            val settingsExtraCallback = HistoryData(10, navigate)
            val settingsGraph = C_2(navigatorProvider, "settings_destination", "settings_route")
            val settingsContent = SettingsContent(
                onShowNavMenu,
                settingsOpenCallback,
                settingsActionCallback,
                settingsStage,
                settingsExtraCallback
            )
            q_2.h(settingsGraph, "settings_destination", null, androidx.compose.runtime.internal.composableLambdaInstance(2022450497, true, settingsContent), 254)
            destinations.add((settingsGraph as p9.a_2).a())
            val skiCallback = HistoryData(11, navigate)
            val skiStage = t_2(host, 10)
            val skiGraph = C_2(navigatorProvider, "ski_resorts_destination", "ski_resorts_route")
            val skiContent = NavComposableWrapper(onShowNavMenu, skiCallback, skiStage, 1)
            q_2.h(skiGraph, "ski_resorts_destination", null, androidx.compose.runtime.internal.composableLambdaInstance(-569947519, true, skiContent), 254)
            destinations.add((skiGraph as p9.a_2).a())
            val onBack = RouteNavigationCallback(1, navigate)
            val destination = C_2(navigatorProvider, "park_resorts_destination", "park_resorts_route")
            val historyContent = NavRouteAction(onShowNavMenu, onBack, 5)
            q_2.h(destination, "park_resorts_destination", null, androidx.compose.runtime.internal.composableLambdaInstance(1963391782, true, historyContent), 254)
            destinations.add((destination as p9.a_2).a())
            val stageIn = t_2(host, 1)
            val onBackClick = selectOrBack as D9.a_2
            // Each navigation argument gets its own fresh builder, and the builder's type is set
            // before b() is called. Setting the type after b() would not affect the argument that
            // was already built.
            val idArgumentBuilder = A1.j_2(0)
            val numberType: A1.d_2 = O_2.f
            val idBuilder = idArgumentBuilder.a as A1.h_2
            idBuilder.c = numberType
            val idArgument = idBuilder.b()
            // The argument name "id" has to match the {id} placeholder in the route below, or the
            // value cannot be filled in.
            val idArguments = listOf(A1.f_2("id", idArgument))
            val parkDetailsContent = NavRouteAction(onBackClick, stageIn, 4)
            q_2.h(
                location,
                "park_resort_details_route/{id}",
                idArguments,
                androidx.compose.runtime.internal.composableLambdaInstance(1841835631, true, parkDetailsContent),
                252
            )
            val accountRepository = scopeOrRepository as AccountRepository
            val settingsMobileContent = NavRouteAction(6, onBackClick, accountRepository)
            // q_2.g registers account_route, camera_route and web_panel_route, while the other
            // routes are registered with q_2.h. These use their own masks, 126 and 124.
            q_2.g(location, "account_route", null, androidx.compose.runtime.internal.composableLambdaInstance(1965074252, true, settingsMobileContent), 126)
            val onTypes = RouteNavigationCallback(2, navigate)
            val onComplete = RouteNavigationCallback(3, navigate)
            val onConfettiDone = RouteNavigationCallback(4, navigate)
            val onBottomNav = RouteNavigationCallback(5, navigate)
            val popup = SettingsCallbackAdapter(1, navigate)
            val stageOut = t_2(host, 2)
            val tripIdArgumentBuilder = A1.j_2(0)
            val stringType: A1.d_2 = O_2.o
            val tripIdBuilder = tripIdArgumentBuilder.a as A1.h_2
            tripIdBuilder.c = stringType
            val tripIdArgument = tripIdBuilder.b()
            // The activity_details routes, along with charts, segments, quick rides and map, each
            // declare a string argument named "tripId" that matches their {tripId} placeholder.
            val tripIdArguments = listOf(A1.f_2("tripId", tripIdArgument))
            val activityDetailsContent = ActivityDetailsContent(
                onBackClick,
                onTypes,
                onComplete,
                onConfettiDone,
                onBottomNav,
                popup,
                stageOut
            )
            q_2.h(
                location,
                "activity_details_route/{tripId}",
                tripIdArguments,
                androidx.compose.runtime.internal.composableLambdaInstance(2134869037, true, activityDetailsContent),
                252
            )
            val chartsTripIdBuilder = A1.j_2(0).a as A1.h_2
            chartsTripIdBuilder.c = stringType
            val chartsTripIdArgument = chartsTripIdBuilder.b()
            val chartsArguments = listOf(A1.f_2("tripId", chartsTripIdArgument))
            val chartsContent = NavRouteScreen(0, onBackClick)
            q_2.h(
                location,
                "activity_details_charts_route/{tripId}",
                chartsArguments,
                androidx.compose.runtime.internal.composableLambdaInstance(-731484800, true, chartsContent),
                252
            )
            val adapter = SettingsCallbackAdapter(2, navigate)
            val segmentsTripIdBuilder = A1.j_2(0).a as A1.h_2
            segmentsTripIdBuilder.c = stringType
            val segmentsTripIdArgument = segmentsTripIdBuilder.b()
            val segmentsArguments = listOf(A1.f_2("tripId", segmentsTripIdArgument))
            val segmentsContent = NavRouteAction(onBackClick, adapter, 3)
            q_2.h(
                location,
                "activity_details_segments_route/{tripId}",
                segmentsArguments,
                androidx.compose.runtime.internal.composableLambdaInstance(-1775027699, true, segmentsContent),
                252
            )
            val path = t_2(host, 4)
            // The array size, 2, has to equal the number of slots filled below. An unfilled slot
            // would stay null in the list passed to E.
            val segmentDetailsArguments = arrayOfNulls<A1.f_2>(2)
            val segmentTripIdBuilder = A1.j_2(0).a as A1.h_2
            segmentTripIdBuilder.c = stringType
            val segmentTripIdArgument = segmentTripIdBuilder.b()
            segmentDetailsArguments[0] = A1.f_2("tripId", segmentTripIdArgument)
            val tripPointIdBuilder = A1.j_2(0).a as A1.h_2
            tripPointIdBuilder.c = numberType
            val tripPointIdArgument = tripPointIdBuilder.b()
            segmentDetailsArguments[1] = A1.f_2("tripPointId", tripPointIdArgument)
            // For example, activity_details_segment_details_route/abc/5 carries the string tripId
            // "abc" and the tripPointId 5, which is parsed using the number type set above.
            val segmentDetailsArgumentList = listOf(*segmentDetailsArguments)
            val segmentDetailsContent = NavRouteAction(onBackClick, path, 2)
            q_2.h(
                location,
                "activity_details_segment_details_route/{tripId}/{tripPointId}",
                segmentDetailsArgumentList,
                androidx.compose.runtime.internal.composableLambdaInstance(-951716098, true, segmentDetailsContent),
                252
            )
            val quickRidesTripIdBuilder = A1.j_2(0).a as A1.h_2
            quickRidesTripIdBuilder.c = stringType
            val quickRidesTripIdArgument = quickRidesTripIdBuilder.b()
            val quickRidesArguments = listOf(A1.f_2("tripId", quickRidesTripIdArgument))
            val quickRidesContent = NavRouteScreen(2, onBackClick)
            q_2.h(
                location,
                "activity_details_quick_rides_route/{tripId}",
                quickRidesArguments,
                androidx.compose.runtime.internal.composableLambdaInstance(211199509, true, quickRidesContent),
                252
            )
            val popDestination = t_2(host, 5)
            val mapTripIdBuilder = A1.j_2(0).a as A1.h_2
            mapTripIdBuilder.c = stringType
            val mapTripIdArgument = mapTripIdBuilder.b()
            val mapArguments = listOf(A1.f_2("tripId", mapTripIdArgument))
            val mapContent = NavRouteAction(onBackClick, popDestination, 0)
            q_2.h(
                location,
                "activity_details_map_route/{tripId}",
                mapArguments,
                androidx.compose.runtime.internal.composableLambdaInstance(-2074911253, true, mapContent),
                252
            )
            val spotsContent = RouteNavigationCallback(6, navigate)
            val tripAction = floatStateOrAction as D9.a_2
            val sytaViaContent = ConnectedBluetoothDeviceNameFlowCollector(tripAction, onBackClick, 7)
            val stats2 = HistoryData(1, navigate)
            val showSnackbar = t_2(host, 6)
            val stats1 = HistoryData(2, navigate)
            val target = HistoryData(3, navigate)
            val timeTransition = RouteNavigationCallback(7, navigate)
            val connectedTimeFlow = HistoryData(4, navigate)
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
            q_2.h(location, "ongoing_trip_route", null, androidx.compose.runtime.internal.composableLambdaInstance(-919919523, true, ongoingRouteContent), 254)
            val onDismiss = resultRefOrDismiss as D9.a_2
            val saveContent = NavRouteAction(7, onDismiss, permissionsHandler)
            q_2.h(location, "save_route", null, androidx.compose.runtime.internal.composableLambdaInstance(-588687968, true, saveContent), 254)
            val photoPathBuilder = A1.j_2(0)
            (photoPathBuilder.a as A1.h_2).c = stringType
            val photoPathArgument = (photoPathBuilder.a as A1.h_2).b()
            val cameraArguments = listOf(A1.f_2("photoPath", photoPathArgument))
            val cameraContent = NavRouteScreen(6, onBackClick)
            q_2.g(location, "camera_route/{photoPath}", cameraArguments, androidx.compose.runtime.internal.composableLambdaInstance(741748350, true, cameraContent), 124)
            val webPanelContent = NavRouteScreen(1, onBackClick)
            q_2.g(location, "web_panel_route", null, androidx.compose.runtime.internal.composableLambdaInstance(1560912599, true, webPanelContent), 126)
            val premiumContent = NavRouteScreen(5, onBackClick)
            q_2.h(location, "premium_route", null, androidx.compose.runtime.internal.composableLambdaInstance(1520819475, true, premiumContent), 254)
            val offlineMapContent = NavRouteScreen(3, onBackClick)
            q_2.h(location, "offline_map_route", null, androidx.compose.runtime.internal.composableLambdaInstance(89372490, true, offlineMapContent), 254)
            val onTripBind = RouteNavigationCallback(9, navigate)
            val boatLogsTripIdBuilder = A1.j_2(0)
            (boatLogsTripIdBuilder.a as A1.h_2).c = stringType
            val boatLogsTripIdArgument = (boatLogsTripIdBuilder.a as A1.h_2).b()
            val boatLogsArguments = listOf(A1.f_2("tripId", boatLogsTripIdArgument))
            val boatLogsContent = NavRouteAction(onBackClick, onTripBind, 1)
            // Here the placeholder sits inside a tripId= segment, so the route text has to keep
            // that exact form for the argument to match.
            q_2.h(
                location,
                "boat_logs_list_route/tripId={tripId}",
                boatLogsArguments,
                androidx.compose.runtime.internal.composableLambdaInstance(2088362914, true, boatLogsContent),
                252
            )
            // There are five slots, one for each placeholder in boat_log_route. The route uses
            // isOngoing={logIsOngoingId}, so the argument is named after the placeholder rather
            // than the query key.
            val talvaRiaArguments = arrayOfNulls<A1.f_2>(5)
            val logIdBuilder = A1.j_2(0)
            (logIdBuilder.a as A1.h_2).c = stringType
            val logIdArgument = (logIdBuilder.a as A1.h_2).b()
            talvaRiaArguments[0] = A1.f_2("logId", logIdArgument)
            val talvaRiaTripIdBuilder = A1.j_2(0)
            (talvaRiaTripIdBuilder.a as A1.h_2).c = stringType
            val talvaRiaTripIdArgument = (talvaRiaTripIdBuilder.a as A1.h_2).b()
            talvaRiaArguments[1] = A1.f_2("tripId", talvaRiaTripIdArgument)
            val logIsOngoingBuilder = A1.j_2(0)
            val logIsOngoingType: A1.d_2 = O_2.l
            (logIsOngoingBuilder.a as A1.h_2).c = logIsOngoingType
            val logIsOngoingArgument = (logIsOngoingBuilder.a as A1.h_2).b()
            talvaRiaArguments[2] = A1.f_2("logIsOngoingId", logIsOngoingArgument)
            val equipmentTypeBuilder = A1.j_2(0)
            (equipmentTypeBuilder.a as A1.h_2).c = stringType
            val equipmentTypeArgument = (equipmentTypeBuilder.a as A1.h_2).b()
            talvaRiaArguments[3] = A1.f_2("equipmentType", equipmentTypeArgument)
            val isOnBuilder = A1.j_2(0)
            val isOnType: A1.d_2 = O_2.l
            (isOnBuilder.a as A1.h_2).c = isOnType
            val isOnArgument = (isOnBuilder.a as A1.h_2).b()
            talvaRiaArguments[4] = A1.f_2("isOn", isOnArgument)
            val talvaRiaArgumentList = listOf(*talvaRiaArguments)
            val talvaRiaContent = NavRouteScreen(4, onBackClick)
            q_2.h(
                location,
                "boat_log_route/logId={logId}&isOngoing={logIsOngoingId}&tripId={tripId}&equipmentType={equipmentType}&isOn={isOn}",
                talvaRiaArgumentList,
                androidx.compose.runtime.internal.composableLambdaInstance(385390383, true, talvaRiaContent),
                252
            )
            val boost = HistoryData(5, navigate)
            val additionalDevicesContent = NavRouteAction(8, onBackClick, boost)
            q_2.h(
                location,
                "additional_devices_route",
                null,
                androidx.compose.runtime.internal.composableLambdaInstance(-1761444480, true, additionalDevicesContent),
                254
            )
            val cadenceContent = NavRouteScreen(7, onBackClick)
            q_2.h(location, "cadence_and_speed_route", null, androidx.compose.runtime.internal.composableLambdaInstance(-1880545185, true, cadenceContent), 254)
            Unit
        }
    }
}
