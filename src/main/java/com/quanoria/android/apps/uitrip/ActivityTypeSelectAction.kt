package com.quanoria.android.apps.uitrip

import androidx.compose.runtime.V_2
import androidx.compose.runtime.Y_2
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.v_2
import kotlinx.coroutines.x_2
import q9.u_2

/**
 * This handles a tap on one activity type row. The choice is reported first, then the sheet is
 * hidden asynchronously.
 */
public class ActivityTypeSelectAction(
    @JvmField public val onSelectType: D9.k_2,
    @JvmField public val activityType: ActivityType,
    @JvmField public val scope: v_2,
    @JvmField public val resultRef: Ref.ObjectRef<*>,
    @JvmField public val onHide: D9.a_2,
    @JvmField public val sheetVisible: Y_2<Any?>,
    @JvmField public val sheetState: Y_2<Any?>,
    @JvmField public val listState: V_2
) : D9.a_2 {
    public override operator fun invoke(): Any? {
        // The selection is delivered synchronously, before hiding begins. That way the callback
        // runs even if the scope is cancelled before the coroutine starts.
        onSelectType.invoke(activityType)
        val hide = `ActivityTypeSelectSheetKt$ActivityTypeSelectSheet$hide$1`(
            resultRef,
            onHide,
            sheetVisible,
            sheetState,
            listState,
            null
        )
        // The hide coroutine is started in the given scope with default context and start options,
        // and it does not wait for completion.
        x_2.y(scope, null, null, hide, 3)
        return Unit
    }
}
