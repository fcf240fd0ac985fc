/*
 * Implements a one-argument function whose behaviour is picked by kind. Kind 0 fills a
 * LazyListScope with calendar months, kind 1 builds a ContentTransform for a navigation animation,
 * and any other kind adds list items built from ListItemsContent. The seven generic fields mean
 * different things for each kind, so each branch casts them back to the types it expects. The
 * first constructor always sets kind 0 and stores its arguments in a fixed order. The second takes
 * kind explicitly, so the caller must pass values whose types match that branch's casts, or invoke
 * throws ClassCastException.
 */
package app.calendar

import androidx.collection.w_2
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.V_2
import androidx.compose.runtime.Y_2
import androidx.navigation.NavBackStackEntry
import app.ui.list.ListItemsContent
import app.ui.state.ScreenState
import com.kizitonwose.calendar.compose.ContentHeightMode
import kotlin.jvm.internal.Ref

class CalendarLazyContent : (Any?) -> Any? {
    /**
     * Chooses the branch in invoke and so decides how the fields that follow are read.
     */
    val kind: Int
    val source: Any?
    val config: Any?
    val content: Any?
    val function: Function<*>?
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(
        state: CalendarState,
        contentHeightMode: ContentHeightMode,
        dayContent: androidx.compose.runtime.internal.ComposableLambda,
        monthHeader: ((Any?, Any?, Any?, Any?) -> Any?)?,
        monthBody: ((Any?, Any?, Any?, Any?, Any?) -> Any?)?,
        monthFooter: ((Any?, Any?, Any?, Any?) -> Any?)?,
        monthContainer: ((Any?, Any?, Any?, Any?, Any?) -> Any?)?,
    ) {
        // For kind 0 the mapping is: source holds the state, config the height mode, content the
        // day content, and function, primary, secondary and tertiary hold header, body, footer and
        // container in that order. Branch 0 reads them back in this same order.
        kind = 0
        source = state
        config = contentHeightMode
        content = dayContent
        function = monthHeader
        primary = monthBody
        secondary = monthFooter
        tertiary = monthContainer
    }

    /**
     * Used for the non-zero kinds. For kind 1, primary must be a State holding a List, and
     * tertiary a Y_2 holding a Boolean, to match the casts in that branch.
     */
    constructor(
        source: Any?,
        config: Any?,
        content: Any?,
        function: Function<*>?,
        secondary: Any?,
        primary: State<Any?>,
        tertiary: Y_2<Any?>,
        kind: Int,
    ) {
        this.kind = kind
        this.source = source
        this.config = config
        this.content = content
        this.function = function
        this.secondary = secondary
        this.primary = primary
        this.tertiary = tertiary
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = o as LazyListScope
                val state = source as CalendarState
                // Emits one month item for each index counted by calendarInfo.indexCount. An
                // indexCount of 0 adds no months.
                val monthCount = state.calendarInfo.value.indexCount
                // MonthItemProvider with kind 0 resolves each index by reading state.store, not by
                // recomputing the month.
                val monthData = MonthItemProvider(state, 0)
                scope.calendarMonths(
                    monthCount,
                    monthData,
                    config as ContentHeightMode,
                    content as androidx.compose.runtime.internal.ComposableLambda,
                    function as ((Any?, Any?, Any?, Any?) -> Any?)?,
                    primary as ((Any?, Any?, Any?, Any?, Any?) -> Any?)?,
                    secondary as ((Any?, Any?, Any?, Any?) -> Any?)?,
                    tertiary as ((Any?, Any?, Any?, Any?, Any?) -> Any?)?,
                )
                return Unit
            }
            1 -> {
                // Reads the State on every call, so the check below sees the entries visible at
                // the moment the transition is built.
                val visibleEntries = (primary as State<Any?>).value as List<*>
                val scope = o as androidx.compose.animation.AnimatedContentTransitionScope<*>
                val transform: ContentTransform
                // Only an initial entry (scope.b()) found in the visible list gets the computed
                // transform. Any other entry takes the fallback from d_2.k.
                if (visibleEntries.contains(scope.b())) {
                    val initialId = (scope.b() as NavBackStackEntry).id
                    val zIndices = source as w_2
                    val index = zIndices.c(initialId)
                    var zIndex: Float
                    // A non-negative index reads the stored value at that slot. Otherwise the
                    // initial id is written with 0 through e, and 0 is used.
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.e(initialId, 0.0f)
                        zIndex = 0.0f
                    }
                    // Forward navigation draws the target above the initial entry; pops and predictive back draw it below.
                    if ((scope.c() as NavBackStackEntry).id != (scope.b() as NavBackStackEntry).id) {
                        // Both flags false counts as forward navigation. For example, an initial z
                        // of 2 gives the target 3 going forward and 1 on a pop. When initial and
                        // target ids are equal, z stays at 2.
                        if (!((config as androidx.navigation.compose.i_2).c.value as Boolean)
                            && !((tertiary as Y_2<Any?>).value as Boolean)
                        ) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Records the target's z under its id, so a later transition that starts from
                    // this entry begins at this value.
                    zIndices.e((scope.c() as NavBackStackEntry).id, zIndex)
                    // The enter, exit and size lambdas are each called with the same scope, and
                    // their results are combined with the computed z.
                    val enter = (content as (Any?) -> Any?).invoke(scope) as EnterTransition
                    val exit = (function as (Any?) -> Any?).invoke(scope) as ExitTransition
                    val size = (secondary as (Any?) -> Any?).invoke(scope) as SizeTransform?
                    transform = ContentTransform(enter, exit, zIndex, size)
                } else {
                    transform = androidx.compose.animation.d_2.k(EnterTransition.a, ExitTransition.a)
                }
                return transform
            }
            else -> {
                // Collects the callbacks and states from the fields into a ListItemsContent and
                // passes it, wrapped as a composable lambda, to LazyListScope.a together with 3.
                val scope = o as LazyListScope
                val screenState = config as ScreenState
                val ref = content as Ref.ObjectRef<*>
                val firstState = secondary as Y_2<Any?>
                val secondState = primary as Y_2<Any?>
                val intState = tertiary as V_2
                val onSelect = source as (Any?) -> Any?
                val onAction = function as () -> Any?
                val itemContent = ListItemsContent(onSelect, screenState, ref, onAction, firstState, secondState, intState)
                LazyListScope.a(scope, 3, null, androidx.compose.runtime.internal.composableLambdaInstance(601755545, true, itemContent), 6)
                return Unit
            }
        }
    }
}
