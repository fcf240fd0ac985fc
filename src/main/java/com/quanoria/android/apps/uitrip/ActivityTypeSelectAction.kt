/*
 * Reports a chosen activity type and then dismisses the picker. Invoking the action calls onSelect
 * with the stored item, then launches hide on the given scope with the offset animation reference,
 * the dismiss callback and the visibility, size and vertical offset states.
 */
package com.quanoria.android.apps.uitrip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class ActivityTypeSelectAction(
    @JvmField public val onSelect: (ActivityType) -> Unit,
    @JvmField public val item: ActivityType,
    @JvmField public val scope: CoroutineScope,
    @JvmField public val offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    @JvmField public val onDismiss: () -> Unit,
    @JvmField public val alphaVisible: MutableState<Boolean>,
    @JvmField public val viewSize: MutableState<IntSize>,
    @JvmField public val offsetY: MutableFloatState
) : () -> Unit {
    public override operator fun invoke() {
        onSelect(item)
        // hide is launched rather than called, so invoke returns before it completes, and onSelect
        // has already run by the time it starts.
        scope.launch { hide(offsetAnimatable, onDismiss, alphaVisible, viewSize, offsetY) }
    }
}
