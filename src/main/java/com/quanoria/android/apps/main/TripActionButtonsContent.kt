/*
 * Composes five action buttons (map, route, SOS, camera and add) inside one layout node, and
 * variant chooses which wrapper classes carry the click handlers. Each branch first sets up the
 * node. Then, for each button, it loads an icon, fetches or builds a cached click wrapper, picks
 * colors and calls an ActionButtonComposables function. The map button uses a vector icon and the
 * other four use painter icons. Map and route backgrounds follow mapActive and routeActive, while
 * SOS, camera and add always use BrushColors.accent. The else branch passes onSosClick through
 * without a wrapper.
 */
package com.quanoria.android.apps.main

import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.Y_2
import com.quanoria.android.apps.sytavia.TripAddAction
import com.quanoria.android.apps.sytavia.TripButtonAction
import com.quanoria.android.apps.sytavia.TripCameraAction
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.telvilor.coreui.R
import icons.ChartIcons
import app.ui.screens.BrushColors

/**
 * cameraState is typed as a one-argument function, but both branches cast it to
 * RouteNavigationCallback. Any other value makes invoke throw ClassCastException.
 */
class TripActionButtonsContent(
    val onMapClick: () -> Unit,
    val mapActive: Boolean,
    val onRouteClick: () -> Unit,
    val routeActive: Boolean,
    val onSosClick: () -> Unit,
    val cameraState: (Any?) -> Unit,
    val onAddClick: () -> Unit,
    val tripState: Y_2<Boolean>,
    // Selects which set of click handlers the buttons are wired to.
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only composerObj is read; neither visibilityScope nor changed affects what is composed, and
     * no skip test is made.
     */
    override fun invoke(
        visibilityScope: Any?,
        composerObj: Any?,
        changed: Any?
    ): Any? {
        // variant is fixed for the life of an instance, so one instance always takes the same
        // branch and reads its slots in the same sequence each pass.
        when (variant) {
            0 -> {
                val composer = composerObj as androidx.compose.runtime.i_2
                val modifier = androidx.compose.ui.Modifier
                // Both branches build the measure policy from the same values, i_2.g(8f), b_2.m
                // and flag 6. The layout is therefore the same whichever variant is used.
                val measurePolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.g(8f),
                    androidx.compose.ui.b_2.m,
                    composer,
                    6
                )
                val composerImpl = composer as androidx.compose.runtime.m_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = androidx.compose.ui.a_2.d(composer, modifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                // Node setup follows the same order as in MainScreenContent: the node is created
                // from nodeFactory on the O path, otherwise i0 runs, and then the policy, local
                // map, key hash and modifier are written.
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    D.c_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)

                val mapIcon = ChartIcons.mapIcon
                // If f reports true for a new onMapClick, or the slot read returns the marker, a
                // fresh ButtonClickAction replaces the stored one. Otherwise the stored wrapper is
                // reused, so the button gets the same instance. The slot reads go in a fixed
                // order: map, route, SOS, camera, add. Adding a conditional read between them
                // would pair stored wrappers with the wrong buttons.
                val mapClickChanged = composerImpl.f(onMapClick)
                var mapClick = composerImpl.K()
                // emptySlot is fetched after the first slot read but is compared in every later
                // check of this branch.
                val emptySlot = androidx.compose.runtime.h_2.a
                if (mapClickChanged || mapClick == emptySlot) {
                    // Map, route and SOS share ButtonClickAction in this branch and differ only in
                    // this number (5, 6 or 7) and the handler.
                    mapClick = ButtonClickAction(5, onMapClick)
                    composerImpl.f0(mapClick)
                }
                // 46f is passed to V_2.n for all five buttons in both branches, so changing the
                // size means editing both branches.
                val buttonSize = 46f
                val mapButtonModifier = V_2.n(modifier, buttonSize)
                // mapActive true gives BrushColors.accent and false gives v_2.c; the chosen value
                // is wrapped in v_2 before it is passed.
                val mapBackground = if (mapActive) {
                    BrushColors.accent
                } else {
                    androidx.compose.ui.graphics.v_2.c
                }
                val mapBackgroundColor = androidx.compose.ui.graphics.v_2(mapBackground)
                // The same content color v_2.b is used for all five buttons.
                val contentColor = androidx.compose.ui.graphics.v_2.b
                ActionButtonComposables.vectorActionButton(
                    mapIcon,
                    mapClick as () -> Unit,
                    mapButtonModifier,
                    true,
                    mapBackgroundColor,
                    androidx.compose.ui.graphics.v_2(contentColor),
                    composer,
                    200064,
                    0
                )

                // The route, SOS, camera and add icons are loaded from drawable resources through
                // J.c_2.n on each composition, unlike the map icon, which comes from ChartIcons.
                val routeIcon = J.c_2.n(R.drawable.ic_route, 0, composer)
                val routeClickChanged = composerImpl.f(onRouteClick)
                var routeClick = composerImpl.K()
                if (routeClickChanged || routeClick == emptySlot) {
                    routeClick = ButtonClickAction(6, onRouteClick)
                    composerImpl.f0(routeClick)
                }
                val routeButtonModifier = V_2.n(modifier, buttonSize)
                // Same rule as the map background, driven by routeActive instead.
                val routeBackground = if (routeActive) {
                    BrushColors.accent
                } else {
                    androidx.compose.ui.graphics.v_2.c
                }
                ActionButtonComposables.painterActionButton(
                    routeIcon,
                    routeClick as () -> Unit,
                    routeButtonModifier,
                    true,
                    androidx.compose.ui.graphics.v_2(routeBackground),
                    androidx.compose.ui.graphics.v_2(contentColor),
                    composer,
                    200064,
                    0
                )

                val sosIcon = J.c_2.n(R.drawable.ic_sos, 0, composer)
                val sosClickChanged = composerImpl.f(onSosClick)
                var sosClick = composerImpl.K()
                if (sosClickChanged || sosClick == emptySlot) {
                    sosClick = ButtonClickAction(7, onSosClick)
                    composerImpl.f0(sosClick)
                }
                val sosButtonModifier = V_2.n(modifier, buttonSize)
                // accentColor is shared by SOS, camera and add, so those three backgrounds never
                // depend on the two flags.
                val accentColor = BrushColors.accent
                ActionButtonComposables.painterActionButton(
                    sosIcon,
                    sosClick as () -> Unit,
                    sosButtonModifier,
                    true,
                    androidx.compose.ui.graphics.v_2(accentColor),
                    androidx.compose.ui.graphics.v_2(contentColor),
                    composer,
                    200064,
                    0
                )

                val cameraIcon = J.c_2.n(R.drawable.ic_camera, 0, composer)
                // Change detection and the wrapper both use the cast callback, so the wrapper is
                // rebuilt when f reports a change for it.
                val cameraCallback = cameraState as RouteNavigationCallback
                val cameraClickChanged = composerImpl.f(cameraCallback)
                var cameraClick = composerImpl.K()
                if (cameraClickChanged || cameraClick == emptySlot) {
                    // CameraButtonAction receives the callback and 0; the else branch uses
                    // TripCameraAction with 2 instead.
                    cameraClick = CameraButtonAction(cameraCallback, 0)
                    composerImpl.f0(cameraClick)
                }
                ActionButtonComposables.painterActionButton(
                    cameraIcon,
                    cameraClick as () -> Unit,
                    V_2.n(modifier, buttonSize),
                    true,
                    androidx.compose.ui.graphics.v_2(accentColor),
                    androidx.compose.ui.graphics.v_2(contentColor),
                    composer,
                    200064,
                    0
                )

                val addIcon = J.c_2.n(R.drawable.ic_add, 0, composer)
                val addClickChanged = composerImpl.f(onAddClick)
                var addClick = composerImpl.K()
                if (addClickChanged || addClick == emptySlot) {
                    // Only onAddClick is checked for change. The wrapper keeps whatever tripState
                    // holder it captured when it was built.
                    addClick = AddButtonAction(onAddClick, tripState, 0)
                    composerImpl.f0(addClick)
                }
                ActionButtonComposables.painterActionButton(
                    addIcon,
                    addClick as () -> Unit,
                    V_2.n(modifier, buttonSize),
                    true,
                    androidx.compose.ui.graphics.v_2(accentColor),
                    androidx.compose.ui.graphics.v_2(contentColor),
                    composer,
                    200064,
                    0
                )
                composerImpl.p(true)
            }
            else -> {
                // Same node setup, layout, icons and colors as branch 0; only the click wrappers
                // and their numbers differ.
                val composer = composerObj as androidx.compose.runtime.i_2
                val modifier = androidx.compose.ui.Modifier
                val measurePolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.g(8f),
                    androidx.compose.ui.b_2.m,
                    composer,
                    6
                )
                val composerImpl = composer as androidx.compose.runtime.m_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = androidx.compose.ui.a_2.d(composer, modifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, measurePolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    D.c_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materializedModifier)

                val mapIcon = ChartIcons.mapIcon
                val mapClickChanged = composerImpl.f(onMapClick)
                var mapClick = composerImpl.K()
                val emptySlot = androidx.compose.runtime.h_2.a
                if (mapClickChanged || mapClick == emptySlot) {
                    // This branch uses TripButtonAction with 15 for map and 16 for route, in place
                    // of ButtonClickAction.
                    mapClick = TripButtonAction(15, onMapClick)
                    composerImpl.f0(mapClick)
                }
                val buttonSize = 46f
                val mapButtonModifier = V_2.n(modifier, buttonSize)
                val mapBackground = if (mapActive) {
                    BrushColors.accent
                } else {
                    androidx.compose.ui.graphics.v_2.c
                }
                val mapBackgroundColor = androidx.compose.ui.graphics.v_2(mapBackground)
                val contentColor = androidx.compose.ui.graphics.v_2.b
                ActionButtonComposables.vectorActionButton(
                    mapIcon,
                    mapClick as () -> Unit,
                    mapButtonModifier,
                    true,
                    mapBackgroundColor,
                    androidx.compose.ui.graphics.v_2(contentColor),
                    composer,
                    200064,
                    0
                )

                val routeIcon = J.c_2.n(R.drawable.ic_route, 0, composer)
                val routeClickChanged = composerImpl.f(onRouteClick)
                var routeClick = composerImpl.K()
                if (routeClickChanged || routeClick == emptySlot) {
                    routeClick = TripButtonAction(16, onRouteClick)
                    composerImpl.f0(routeClick)
                }
                val routeButtonModifier = V_2.n(modifier, buttonSize)
                val routeBackground = if (routeActive) {
                    BrushColors.accent
                } else {
                    androidx.compose.ui.graphics.v_2.c
                }
                ActionButtonComposables.painterActionButton(
                    routeIcon,
                    routeClick as () -> Unit,
                    routeButtonModifier,
                    true,
                    androidx.compose.ui.graphics.v_2(routeBackground),
                    androidx.compose.ui.graphics.v_2(contentColor),
                    composer,
                    200064,
                    0
                )

                // No slot read is made for SOS here, so this branch reads four slots where branch
                // 0 reads five.
                val sosIcon = J.c_2.n(R.drawable.ic_sos, 0, composer)
                val sosButtonModifier = V_2.n(modifier, buttonSize)
                val accentColor = BrushColors.accent
                val sosBackgroundColor = androidx.compose.ui.graphics.v_2(accentColor)
                val sosContentColor = androidx.compose.ui.graphics.v_2(contentColor)
                // The SOS button receives the caller's onSosClick itself, not a wrapper stored in
                // a slot.
                ActionButtonComposables.painterActionButton(
                    sosIcon,
                    onSosClick,
                    sosButtonModifier,
                    true,
                    sosBackgroundColor,
                    sosContentColor,
                    composer,
                    200064,
                    0
                )

                val cameraIcon = J.c_2.n(R.drawable.ic_camera, 0, composer)
                val cameraCallback = cameraState as RouteNavigationCallback
                val cameraClickChanged = composerImpl.f(cameraCallback)
                var cameraClick = composerImpl.K()
                if (cameraClickChanged || cameraClick == emptySlot) {
                    // TripCameraAction gets the cast callback and 2, and is rebuilt under the same
                    // rule as in branch 0.
                    cameraClick = TripCameraAction(cameraCallback, 2)
                    composerImpl.f0(cameraClick)
                }
                ActionButtonComposables.painterActionButton(
                    cameraIcon,
                    cameraClick as () -> Unit,
                    V_2.n(modifier, buttonSize),
                    true,
                    androidx.compose.ui.graphics.v_2(accentColor),
                    androidx.compose.ui.graphics.v_2(contentColor),
                    composer,
                    200064,
                    0
                )

                val addIcon = J.c_2.n(R.drawable.ic_add, 0, composer)
                val addClickChanged = composerImpl.f(onAddClick)
                var addClick = composerImpl.K()
                if (addClickChanged || addClick == emptySlot) {
                    // TripAddAction captures tripState along with onAddClick and gets 1. As in
                    // branch 0, only onAddClick is checked for change.
                    addClick = TripAddAction(onAddClick, tripState, 1)
                    composerImpl.f0(addClick)
                }
                ActionButtonComposables.painterActionButton(
                    addIcon,
                    addClick as () -> Unit,
                    V_2.n(modifier, buttonSize),
                    true,
                    androidx.compose.ui.graphics.v_2(accentColor),
                    androidx.compose.ui.graphics.v_2(contentColor),
                    composer,
                    200064,
                    0
                )
                composerImpl.p(true)
            }
        }
        // Both branches end here; Unit is returned because the function type requires a value.
        return Unit
    }
}
