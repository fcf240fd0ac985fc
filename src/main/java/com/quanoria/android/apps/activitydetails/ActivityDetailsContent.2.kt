package com.quanoria.android.apps.activitydetails

import android.content.res.Configuration
import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.e0
import com.quanoria.android.apps.map.MapComponents
import com.quanoria.android.apps.webcam.coredesignsystem.component.CommonComponents
import compose.ComposerHelpers
import icons.AppIcons
import kotlinx.coroutines.CoroutineScope
import ui.activity.ActivityDetailsUI
import theme.AppColors

// mode 0 draws the details column, mode 1 draws the map box with the screenshot button
class ActivityDetailsContent private constructor(
    @JvmField val mode: Int,
    @JvmField val configuration: Configuration,
    @JvmField val activity: ActivityDetailsUI,
    @JvmField val onGoToPremium: () -> Unit,
    @JvmField val onShowMap: () -> Unit,
    @JvmField val modifier: androidx.compose.ui.p_2,
    @JvmField val scope: CoroutineScope,
    @JvmField val screenshotState: com.selletra.screenshot.h_2,
    @JvmField val onScreenshot: (Any?, Any?) -> Unit,
    @JvmField val isLoading: Y_2<Boolean>,
) : (Any?, Any?) -> Any? {

    /**
     * Selects mode 0, so invoke draws the details column; this constructor takes activity before
     * configuration.
     */
    constructor(
        activity: ActivityDetailsUI,
        screenshotState: com.selletra.screenshot.h_2,
        configuration: Configuration,
        onGoToPremium: () -> Unit,
        onShowMap: () -> Unit,
        modifier: androidx.compose.ui.p_2,
        scope: CoroutineScope,
        onScreenshot: (Any?, Any?) -> Unit,
        isLoading: Y_2<Boolean>,
    ) : this(0, configuration, activity, onGoToPremium, onShowMap, modifier, scope, screenshotState, onScreenshot, isLoading)

    /**
     * Selects mode 1, so invoke draws the map box; the details column builds one of these for its
     * screenshot content.
     */
    constructor(
        configuration: Configuration,
        activity: ActivityDetailsUI,
        onGoToPremium: () -> Unit,
        onShowMap: () -> Unit,
        modifier: androidx.compose.ui.p_2,
        scope: CoroutineScope,
        screenshotState: com.selletra.screenshot.h_2,
        onScreenshot: (Any?, Any?) -> Unit,
        isLoading: Y_2<Boolean>,
    ) : this(1, configuration, activity, onGoToPremium, onShowMap, modifier, scope, screenshotState, onScreenshot, isLoading)

    /**
     * p1 is the composer and p2 the changed bits; every other mode value takes the map-box branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.i_2
                // Low bits equal to 2 mean nothing changed, so when the composer allows skipping,
                // the whole body is skipped.
                if (((p2 as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.layout.i_2.c,
                        androidx.compose.ui.b_2.m, composer, 0
                    )
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val keyHash = composerImpl.P
                    val localMap: e0 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, modifierCompanion)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // Node setup order matters: create the node on first composition or reuse it,
                    // then set the measure policy, locals, key hash and modifier.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    // The key hash is written on insertion, or when the stored value differs from
                    // the current one.
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposerHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val headerModifier = V_2.e(modifierCompanion, 1.0f)
                    val details = activity
                    ActivityHeader(details, headerModifier, composer, 48)
                    // The map box is wrapped with its own key and passed to the screenshot
                    // wrapper, so only the map area is captured.
                    val mapContent = androidx.compose.runtime.internal.f_2.b(
                        -2067620891,
                        ActivityDetailsContent(
                            configuration, details, onGoToPremium, onShowMap, modifier, scope,
                            screenshotState, onScreenshot, isLoading
                        ),
                        composer
                    )
                    // The header and description sit outside the screenshot wrapper and are not
                    // captured.
                    com.selletra.screenshot.e_2.a(null, screenshotState, mapContent, composer, 448, 1)
                    ActivityDescription(details, V_2.e(modifierCompanion, 1.0f), composer, 48)
                    val listModifier = V_2.e(modifierCompanion, 1.0f)
                    ActivityItemList(details.items, listModifier, composer, 48)
                    composerImpl.p(true)
                }
                Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.i_2
                if (((p2 as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
                    (composer as androidx.compose.runtime.m_2).O()
                } else {
                    val modifierCompanion = androidx.compose.ui.Modifier
                    // The height is 380 only on a large screen in landscape (orientation 2). Every
                    // other case uses 240.
                    val boxModifier = androidx.compose.ui.draw.f_2.c(
                        V_2.g(
                            modifierCompanion,
                            if (CommonComponents.isLargeScreen(composer) && configuration.orientation == 2) 380f else 240f
                        )
                    )
                    val topStart = androidx.compose.ui.b_2.a
                    val boxPolicy = androidx.compose.foundation.layout.m_2.e(topStart, false)
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    val keyHash = composerImpl.P
                    val localMap: e0 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, boxPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != keyHash) {
                        ComposerHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
                    val boxScope = androidx.compose.foundation.layout.o_2.a
                    val details = activity
                    val state = isLoading
                    // Map controls are hidden while isLoading is true.
                    val showControls = !state.value
                    val detailsId = details.id.toString()
                    val mapModifier = androidx.compose.ui.draw.f_2.c(modifierCompanion)
                    val title = details.title
                    MapComponents.ActivityMap(
                        mapModifier, false, false, onGoToPremium, false, onShowMap, null, details.route, null,
                        showControls, title, detailsId, null, null, null, null, null, false, false, null, false,
                        null, null, null, composer, 25014, 0, 0, 16773440
                    )
                    // The screenshot button is shown only when not loading. Both branches open a
                    // group with a different key, and the shared p(false) closes either one.
                    if (!state.value) {
                        composerImpl.V(1781681306)
                        val icon = AppIcons.screenshot
                        val buttonColor = AppColors.accent
                        val iconColor = androidx.compose.ui.graphics.v_2.b
                        val buttonModifier = V_2.n(
                            androidx.compose.foundation.layout.c_2.m(boxScope.a(modifier, topStart), 24f),
                            42f
                        )
                        val coroutineScope = scope
                        val scopeChanged = composerImpl.h(coroutineScope)
                        val shotState = screenshotState
                        // The click lambda is rebuilt when the scope, screenshot state or callback
                        // changes, or when nothing is stored yet. Otherwise the remembered one is
                        // reused.
                        val stateChanged = scopeChanged or composerImpl.h(shotState)
                        val callback = onScreenshot
                        val invalid = stateChanged or composerImpl.f(callback)
                        var onClick = composerImpl.K()
                        if (invalid || onClick === androidx.compose.runtime.h_2.a) {
                            onClick = ScreenshotClick(coroutineScope, shotState, state, callback)
                            composerImpl.f0(onClick)
                        }
                        CommonComponents.RoundIconButton(
                            icon, onClick as () -> Unit, buttonModifier,
                            false, androidx.compose.ui.graphics.v_2(buttonColor),
                            androidx.compose.ui.graphics.v_2(iconColor), composer, 196608, 8
                        )
                    } else {
                        composerImpl.V(1777439607)
                    }
                    // The first call closes the conditional group and the second ends the box
                    // node.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                Unit
            }
        }
    }
}
