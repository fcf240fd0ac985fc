/*
 * Packs many two-argument function bodies into one callable type, where the constructor index
 * picks which body invoke runs, so each instance behaves as one fixed lambda. Indices 0 to 13 are
 * composable slot contents that draw an icon, call c_2.c, or show a text hint, and each one skips
 * itself when Compose reports no change. Indices 14 and 17 turn state objects into saveable
 * values, and 15 and 16 set the icon and alpha of scope.c. Indices 19, 21 and 22 forward a list.
 * The remaining indices are fold steps over coroutine context elements. Both arguments arrive as
 * Any? and are cast in each case, so wrong argument types throw ClassCastException.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import com.telvilor.coreui.R
import com.evritec.osmandcompose.CameraProperty
import com.evritec.osmandcompose.H
import com.evritec.osmandcompose.L_2
import com.evritec.osmandcompose.b_2
import com.evritec.osmandcompose.u_2
import com.evritec.osmandcompose.v_2
import icons.ChartIcons
import org.osmdroid.util.GeoPoint
import resources.ComposeStrings
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Several two-argument lambdas merged into one class; caseIndex selects the body.
class PreviewSlotLambda(val caseIndex: Int) : (Any?, Any?) -> Any {
    /**
     * The result depends on the selected body: Unit for the composable and setter cases, a saved
     * value for the saver cases, and a Boolean, Int, String or CoroutineContext for the fold
     * cases. Any index above 28 falls to the else branch, which expects a CoroutineContext and an
     * Element.
     */
    override fun invoke(value1: Any?, value2: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val composer = value1 as Composer
                // The low two bits of the changed flags equal 2 only when no input changed. If the
                // composer is also skipping, the group is skipped and the earlier output stays;
                // any other value of those bits always emits the content again.
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses an empty content description, unlike the null passed by the other icon
                    // cases.
                    Icon(ChartIcons.decorativeIcon, contentDescription = "")
                }
            }
            1 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(ChartIcons.primaryIcon, contentDescription = null)
                }
            }
            2 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(ChartIcons.primaryIcon, contentDescription = null)
                }
            }
            3 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(ChartIcons.primaryIcon, contentDescription = null)
                }
            }
            4 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(ChartIcons.secondaryIcon, contentDescription = null)
                }
            }
            5 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(ChartIcons.primaryIcon, contentDescription = null)
                }
            }
            6 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the same skip check, but the body calls c_2.c with the current composer
                    // passed explicitly and a bare Modifier.
                    c_2.c(composer, Modifier)
                }
            }

            7 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(ChartIcons.secondaryIcon, contentDescription = null)
                }
            }
            8 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(ChartIcons.secondaryIcon, contentDescription = null)
                }
            }
            9 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(ChartIcons.secondaryIcon, contentDescription = null)
                }
            }

            10 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The hint is looked up from a string resource through
                    // ComposeStrings.resolveString with the current composer; cases 11 to 13
                    // differ only in the resource id.
                    Text(
                        ComposeStrings.resolveString(composer, R.string.write_your_fuel_notes),
                    )
                }
            }

            11 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        ComposeStrings.resolveString(composer, R.string.write_your_notes),
                    )
                }
            }

            12 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        ComposeStrings.resolveString(composer, R.string.ip_address),
                    )
                }
            }

            13 -> {
                val composer = value1 as Composer
                if (((value2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        ComposeStrings.resolveString(composer, R.string.port),
                    )
                }
            }
            14 -> {
                val scope = value1 as SaverScope
                val state = value2 as b_2
                // When state.e is non-null, its live map center and zoom are saved instead of the
                // values held in a and b; c and d always come from their state holders. For
                // example, with e at latitude 48.1, longitude 11.6 and zoom 14.0, those numbers
                // are saved even if a and b hold older values.
                CameraProperty(
                    state.e?.let {
                        GeoPoint(
                            it.mapCenter.latitude,
                            it.mapCenter.longitude
                        )
                    } ?: state.a.value,
                    state.e?.zoomLevelDouble ?: state.b.value,
                    state.c.value,
                    state.d.value
                )
            }
            15 -> {
                val scope = value1 as u_2
                val drawable = value2 as Drawable?
                scope.c.apply {
                    // A null drawable restores the default icon rather than keeping the previous
                    // one.
                    if (drawable == null) {
                        useDefaultIcon()
                    } else {
                        this.icon = drawable
                    }
                }
                Unit
            }
            16 -> {
                val scope = value1 as u_2
                val byState2 = value2 as Boolean
                // True gives alpha 1.0 and false gives 0.0, so no value in between is ever set.
                if (byState2) {
                    scope.c.alpha = 1.0f
                } else {
                    scope.c.alpha = 0.0f
                }
                Unit
            }
            17 -> {
                val scope = value1 as SaverScope
                val state2 = value2 as v_2
                // The saved form is a Pair of a's current value and the result of b.h().
                state2.a.value to state2.b.h()
            }
            18 -> {}
            19 -> {
                val scope = value1 as H
                val add = value2 as List<*>
                // Cases 19, 21 and 22 each hand the whole list to scope.b.j and return Unit; 21
                // repeats 19 for H, while 22 takes an L_2.
                scope.b.j(add)
                Unit
            }
            20 -> {}


            21 -> {
                val scope = value1 as H
                val add = value2 as List<*>
                scope.b.j(add)
                Unit
            }
            22 -> {
                val scope = value1 as L_2
                val add = value2 as List<*>
                scope.b.j(add)
                Unit
            }

            23 -> {
                val flag = value1 as Boolean
                val edition = value2 as CoroutineContext.Element
                // Returns the accumulated flag unchanged, without inspecting the element.
                flag
            }

            24 -> {
                val context = value1 as CoroutineContext
                val edition = value2 as CoroutineContext.Element
                // Plain context addition; case 25 is identical.
                context.plus(edition)
            }
            25 -> {
                val context = value1 as CoroutineContext
                val edition = value2 as CoroutineContext.Element
                context.plus(edition)
            }

            26 -> {
                // Compares the two raw arguments by structural equality with no casts, so
                // arguments of any type are accepted.
                val flag = value1
                val edition = value2
                (flag == edition)
            }

            27 -> {
                val count = value1 as Int
                val edition = value2 as CoroutineContext.Element
                // Counting step: a fold starting from 0 over a context of three elements yields 3.
                count + 1
            }

            28 -> {
                val acc = value1 as String
                val edition = value2 as CoroutineContext.Element
                // Joins the element strings with a comma and a space: from an empty start,
                // elements A and then B give A and then A, B.
                if (acc.isEmpty()) edition.toString() else acc + ", " + edition
            }

            else -> {
                // Adds the element to the context, keeping the continuation interceptor last.
                val acc = value1 as CoroutineContext
                val edition = value2 as CoroutineContext.Element
                // Any element with the same key is removed first, so the new element replaces it
                // instead of appearing twice.
                val minusKey = acc.minusKey(edition.key)
                if (minusKey != EmptyCoroutineContext) {
                    val interceptor = minusKey[ContinuationInterceptor] as ContinuationInterceptor?
                    if (interceptor == null) {
                        CombinedContext(minusKey, edition)
                    } else {
                        // The interceptor is taken out and added back as the rightmost element, so
                        // it stays last. For example, an accumulator of a Job and a dispatcher
                        // plus a name element gives ((Job, name), dispatcher).
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            // Only the interceptor remained, so the result is the new element
                            // followed by the interceptor.
                            CombinedContext(edition, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, edition), interceptor)
                        }
                    }
                } else {
                    // Nothing else remained after the removal, so the new element alone is the
                    // result.
                    edition
                }
            }
        }
    }
}
