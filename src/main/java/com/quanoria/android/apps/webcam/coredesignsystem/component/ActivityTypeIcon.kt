package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.m_2
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.R
import res.PainterLoader
import theme.AppColors

/**
 * Draws the icon for an activity type, optionally over an accent-tinted circle and a selection
 * gradient; $default bits 2 and 4 mean isSelected and enabled were not passed.
 */
fun ActivityTypeIcon(
    withFrame: Boolean,
    isSelected: Boolean,
    enabled: Boolean,
    type: ActivityType,
    modifier: androidx.compose.ui.p_2,
    `$composer`: androidx.compose.runtime.i_2,
    `$changed`: Int,
    `$default`: Int
) {
    var isSelected = isSelected
    var enabled = enabled
    val composer = `$composer` as m_2
    composer.X(1755354394)
    var `$dirty`: Int
    if ((`$changed` and 6) == 0) {
        `$dirty` = (if (composer.g(withFrame)) 4 else 2) or `$changed`
    } else {
        `$dirty` = `$changed`
    }
    // A defaulted parameter is marked as unchanged (0x30, 0x180) without asking the composer,
    // since its value is fixed.
    val selectedDefault = `$default` and 2
    if (selectedDefault != 0) {
        `$dirty` = `$dirty` or 0x30
    } else if ((`$changed` and 0x30) == 0) {
        `$dirty` = `$dirty` or (if (composer.g(isSelected)) 32 else 16)
    }
    val enabledDefault = `$default` and 4
    if (enabledDefault != 0) {
        `$dirty` = `$dirty` or 0x180
    } else if ((`$changed` and 0x180) == 0) {
        `$dirty` = `$dirty` or (if (composer.g(enabled)) 256 else 128)
    }
    if ((`$changed` and 0xc00) == 0) {
        // The enum is compared by ordinal, so reordering ActivityType entries changes what counts
        // as a change.
        `$dirty` = `$dirty` or (if (composer.d(type.ordinal)) 2048 else 1024)
    }
    val checkedDirty = if ((`$changed` and 0x6000) == 0) {
        `$dirty` or (if (composer.f(modifier)) 16384 else 8192)
    } else {
        `$dirty`
    }
    if ((checkedDirty and 0x2493) == 9362 && composer.B()) {
        composer.O()
    } else {
        // Both defaults resolve to false, so an icon with no flags passed is unselected and
        // disabled.
        if (selectedDefault != 0) {
            isSelected = false
        }
        if (enabledDefault != 0) {
            enabled = false
        }
        val icon = PainterLoader.load(getIconRes(type), 0, composer)
        val fit = androidx.compose.ui.layout.f_2.b
        composer.V(-1026561288)
        val blendModeFilters = androidx.compose.ui.graphics.ColorFilter
        val emptyModifier = androidx.compose.ui.Modifier
        val frameModifier: androidx.compose.ui.p_2
        if (withFrame) {
            // Filled circle vector, built once and cached
            var circleIcon = org.osmdroid.tileprovider.modules.d_2.d
            if (circleIcon == null) {
                val builder = androidx.compose.ui.graphics.vector.e_2(
                    "Filled.Circle",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96
                )
                val fill = androidx.compose.ui.graphics.a0_2(androidx.compose.ui.graphics.v_2.b)
                // A 24x24 circle of radius 10 centred at (12,12): start at the top, arc to the
                // left edge, then arcs along the bottom and right back to the top.
                val pathNodes = ArrayList<Any?>(32)
                pathNodes.add(androidx.compose.ui.graphics.vector.m_2(12.0f, 2.0f))
                pathNodes.add(androidx.compose.ui.graphics.vector.j_2(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f))
                pathNodes.add(androidx.compose.ui.graphics.vector.w_2(4.47f, 10.0f, 10.0f, 10.0f))
                pathNodes.add(androidx.compose.ui.graphics.vector.w_2(10.0f, -4.47f, 10.0f, -10.0f))
                pathNodes.add(androidx.compose.ui.graphics.vector.o_2(17.53f, 2.0f, 12.0f, 2.0f))
                pathNodes.add(androidx.compose.ui.graphics.vector.PathNode.Close)
                androidx.compose.ui.graphics.vector.e_2.a(builder, pathNodes, fill)
                circleIcon = builder.b()
                org.osmdroid.tileprovider.modules.d_2.d = circleIcon
            }
            val circlePainter = androidx.compose.ui.graphics.vector.b_2.c(circleIcon, composer)
            val crop = androidx.compose.ui.layout.f_2.g
            val frameColor = AppColors.accent
            frameModifier = modifier.j(
                androidx.compose.ui.draw.f_2.g(
                    emptyModifier,
                    circlePainter,
                    null,
                    crop,
                    0.0f,
                    androidx.compose.ui.graphics.n_2(
                        frameColor,
                        5,
                        if (Build.VERSION.SDK_INT >= 29) blendModeFilters.a(frameColor, 5)
                        else PorterDuffColorFilter(
                            androidx.compose.ui.graphics.F_2.J(frameColor),
                            androidx.compose.ui.graphics.F_2.N(5)
                        )
                    ),
                    22
                )
            )
        } else {
            frameModifier = modifier.j(emptyModifier)
        }
        composer.p(false)
        val backgroundModifier: androidx.compose.ui.p_2
        if (isSelected) {
            // Radial fade from accent at 70 percent alpha to the transparent color, with infinite
            // radius so it fills the drawn area.
            val gradientColors = listOf(
                androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.b(0.7f, AppColors.accent)),
                androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.k)
            )
            backgroundModifier = frameModifier.j(
                androidx.compose.foundation.d_2.e(
                    androidx.compose.ui.graphics.T_2(
                        gradientColors,
                        9205357640488583168L,
                        Float.POSITIVE_INFINITY,
                        0
                    )
                )
            )
        } else {
            backgroundModifier = frameModifier.j(emptyModifier)
        }
        val iconColor: Long
        // Enabled icons use the accent color; disabled ones use 80 percent alpha: a fixed color on
        // a frame, otherwise the theme color, so they stay readable on each background.
        if (enabled) {
            composer.V(-1757820994)
            composer.p(false)
            iconColor = AppColors.accent
        } else {
            composer.V(-1757767860)
            if (withFrame) {
                composer.V(-1757739774)
                composer.p(false)
                iconColor = androidx.compose.ui.graphics.v_2.b(0.8f, androidx.compose.ui.graphics.v_2.b)
            } else {
                composer.V(-1757663545)
                iconColor = androidx.compose.ui.graphics.v_2.b(
                    0.8f,
                    (composer.k(androidx.compose.material3.s.a) as androidx.compose.material3.q_2).o
                )
                composer.p(false)
            }
            composer.p(false)
        }
        androidx.compose.foundation.d_2.c(
            icon,
            null,
            backgroundModifier,
            null,
            fit,
            0.0f,
            androidx.compose.ui.graphics.n_2(
                iconColor,
                5,
                if (Build.VERSION.SDK_INT >= 29) blendModeFilters.a(iconColor, 5)
                else PorterDuffColorFilter(
                    androidx.compose.ui.graphics.F_2.J(iconColor),
                    androidx.compose.ui.graphics.F_2.N(5)
                )
            ),
            composer,
            24624,
            40
        )
    }
    // Restart lambda carries the original $changed and $default, so the defaults are resolved
    // again on recomposition.
    val scope = composer.t()
    if (scope != null) {
        scope.d = ActivityTypeIconRecomposer(withFrame, isSelected, enabled, type, modifier, `$changed`, `$default`)
    }
}
