package com.quanoria.android.apps.activitydetails

import androidx.lifecycle.viewModelScope

import com.quanoria.android.apps.ads.lib.android.helpers.AdsHolder
import com.quanoria.android.apps.webcam.coredesignsystem.component.Navigator

import java.util.UUID

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.launch

// Shared single-argument callback; switchCase selects the action performed on source.
class ActivityDetailsActionHandler : Function1<Any?, Any?> {
    @kotlin.jvm.JvmField
    val switchCase: Int

    @kotlin.jvm.JvmField
    val source: Any?

    constructor(source: Any?, switchCase: Int) {
        this.switchCase = switchCase
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (switchCase) {
            0 -> {
                val type = input as ExportType
                val exportType: String = type.name
                // The analytics event is logged even if no trip is loaded and nothing is exported.
                D4.a_2.c.d("ActionExportTrips", mapOf(Pair("ExportType", exportType)))
                val activityDetailsVm = this.source as ActivityDetailsViewModel
                val current = activityDetailsVm.uiState.value
                // Export starts only when details are loaded and carry an id; otherwise the call
                // does nothing.
                val loaded = if (current is ActivityDetailsLoaded) current else null
                if (loaded != null) {
                    val tripId = loaded.details.id
                    if (tripId != null) {
                        activityDetailsVm.viewModelScope.launch {
                            activityDetailsVm.export(tripId, type)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val tripId = input as UUID
                // Throws if no ad manager is set; navigation runs only through the callback passed
                // to showThen.
                val adManager = requireNotNull(AdsHolder.adManager)
                // Cases 1 to 4 differ only in the number given to A1.p_2, which selects the
                // navigation performed for the trip.
                adManager.showThen(null, null, A1.p_2(7, source as Navigator?, tripId))
                return Unit
            }
            2 -> {
                val tripId = input as UUID
                val adManager = requireNotNull(AdsHolder.adManager)
                adManager.showThen(null, null, A1.p_2(9, source as Navigator?, tripId))
                return Unit
            }
            3 -> {
                val tripId = input as UUID
                val adManager = requireNotNull(AdsHolder.adManager)
                adManager.showThen(null, null, A1.p_2(5, source as Navigator?, tripId))
                return Unit
            }
            4 -> {
                val tripId = input as UUID
                val adManager = requireNotNull(AdsHolder.adManager)
                adManager.showThen(null, null, A1.p_2(8, source as Navigator?, tripId))
                return Unit
            }
            5 -> {
                val type = input as ExportType
                (source as Function1<Any?, Any?>).invoke(type)
                return Unit
            }
            else -> {
                // Vertical offset taken from the animated position, horizontal offset stays 0.
                val animatable = (source as Ref.ObjectRef<*>).element as androidx.compose.animation.core.a_2<*, *>
                // Reads the animatable's current value and keeps only its y component.
                val offsetY = n0.b_2.e((animatable.d() as n0.b_2).a)
                // Packs x = 0 and y rounded to the nearest whole pixel, e.g. 12.6 becomes 13.
                val packed = a.a_2.a(0, offsetY.roundToInt())
                return F0.h_2(packed)
            }
        }
    }
}
