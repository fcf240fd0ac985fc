/*
 * Bound callback that forwards a chosen activity type to onSetActivityType on its receiver. The
 * constructor gives the reference base its arity, name and JVM signature, while invoke makes the
 * call through a cast to SaveTripViewModel.
 */
package com.quanoria.android.apps.savetrip

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class onsetactivitytypefun2(receiver : Any) : FunctionReferenceImpl(1, receiver, SaveTripViewModel::class.java, "onSetActivityType", "onSetActivityType(Lcom/quanoria/android/apps/tracker/coremodel/ActivityType;)V", 0),
    (ActivityType) -> Unit {

    override fun invoke(activityType: ActivityType) {
        (receiver as SaveTripViewModel).onSetActivityType(activityType)
    }

}
