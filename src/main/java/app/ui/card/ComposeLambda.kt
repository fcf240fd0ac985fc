/*
 * Runs one of several bodies from a single three-argument invoke, chosen by the kind fixed at
 * construction. Each body casts the one captured object to the type it expects. Kinds 0 and 6
 * respond to a Throwable by calling into the captured object. Kinds 1 to 5 take a composer in p2
 * and an int in p3 and emit UI. Any other kind builds and returns a ScreenLambda2. Neither field
 * changes after construction, so a kind paired with the wrong captured type throws
 * ClassCastException from the Kotlin cast the first time that body runs.
 */
package app.ui.card

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.q_2
import androidx.compose.material3.s
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.K_2
import androidx.compose.ui.text.font.l
import app.callbacks.ActionCallback
import app.callbacks.ActivityCallback
import app.compose.wrappers.ScreenLambda2
import app.dispatch.ParcelElementArray
import app.dispatch.StringResources
import app.dispatch.StringUtils
import app.segmentdetails.SegmentDetailsUI
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsScreen
import com.quanoria.android.apps.main.DrawLambda
import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonLambdas
import com.telvilor.coreui.R
import ralneno.RalneNo

/** Several composable and coroutine lambdas merged into one class; [kind] selects the body. */
class ComposeLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : D9.o_2 {
    /**
     * Every branch returns Unit except the fall-through at the end, which returns a new object. p1
     * is read only by kinds 0 and 6 and by the fall-through.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                // Only these casts check the argument types; d() on the captured object runs
                // whatever Throwable arrives.
                val e1 = p1 as Throwable
                val unit = p2 as Unit
                (captured as kotlinx.coroutines.sync.b_2).d()
                return Unit
            }
            1 -> {
                val composer = p2 as i_2
                p3 as Int
                // Hands the captured SegmentDetailsUI's data to renderTabs with null and 0 in the
                // other slots; the int from p3 is cast but not forwarded.
                SegmentDetailsScreen.renderTabs((captured as SegmentDetailsUI).data, null, composer, 0)
                return Unit
            }
            2 -> {
                val layoutBox = androidx.compose.foundation.layout.BoxScope.a
                val composer = p2 as i_2
                p3 as Int
                // The held value may be null, and null is shown as "-": a null value gives "-",
                // while "12 km" stays "12 km".
                val value = (captured as Y_2<*>).value as String?
                val text = value ?: "-"
                // The style is field k of the d1_2 that m.k returns for f1_2.a; kinds 4 and 5 read
                // other fields of the same object (h, j, l_2, m).
                val typo = f1_2.a
                val m = composer as m_2
                val style = (m.k(typo) as d1_2).k
                val font = l.j
                R0.b(text, androidx.compose.foundation.layout.c_2.m(layoutBox.a(androidx.compose.foundation.d_2.f(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier, 0.0f, 6f, 1), 12f, 0.0f, 2), (m.k(s.a) as q_2).p, b0.e_2.b(64)), androidx.compose.ui.b_2.a), 16f), 0L, 0L, null, font, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65500)
                return Unit
            }
            3 -> {
                val composer = p2 as i_2
                p3 as Int
                val m = composer as m_2
                // On the first pass K() yields the h_2.a marker, so the ActivityCallback is built
                // and stored with f0; later passes get the stored instance back and skip the
                // allocation.
                var next = m.K()
                // Create the click callback once and keep it in the composition
                if (next === androidx.compose.runtime.h_2.a) {
                    // The FocusRequester captured by this instance goes into ActivityCallback with
                    // selector 22; the result is cast to () -> Unit below, so that cast must hold
                    // for the button call.
                    next = ActivityCallback(captured as androidx.compose.ui.focus.FocusRequester, 22)
                    m.f0(next)
                }
                androidx.compose.material3.e_2.f(next as () -> Unit, null, false, null, null, ButtonLambdas.iconContent, composer, 196614, 30)
                return Unit
            }
            4 -> {
                val composer = p2 as i_2
                // (flags and 17) == 16 needs bit 4 set and bit 0 clear: flags 16 gives 16 and may
                // skip when B() is true, while flags 17 gives 17 and always renders.
                val flags = p3 as Int
                // Skip the content when the composer allows it
                if (((flags and 17) == 16) && (composer as m_2).B()) {
                    (composer as m_2).O()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    // The outer node's modifier comes from d_2.f over V_2.c, v_2.k and F_2.a, the
                    // same three values kind 5 starts from before adding its clip and border.
                    val background = androidx.compose.foundation.d_2.f(V_2.c, v_2.k, F_2.a)
                    val rowLayout = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.d, false)
                    // Every nested node below repeats this order: read P and m(), resolve the
                    // modifier with a_2.d, call Z(), then l(node) if O is set or i0() otherwise,
                    // store the measure value under g_2.f, store m() under g_2.e, then store the
                    // modifier under g_2.c. Each such opening is balanced by one m1.p(true)
                    // further down.
                    val m1 = composer as m_2
                    val p1m = m1.P
                    val e1 = m1.m()
                    val d2 = androidx.compose.ui.a_2.d(composer, background)
                    val node = g_2.b
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    val setMeasure = g_2.f
                    c_2.Y(setMeasure, composer, rowLayout)
                    val setEnv = g_2.e
                    c_2.Y(setEnv, composer, e1)
                    var i2 = g_2.i
                    // The key hash is written only when O is true or K() no longer equals the P
                    // value read before Z(); otherwise the stored one is left as is.
                    if (m1.O || m1.K() != p1m) {
                        StringUtils.updateCompositeKeyHash(p1m, m1, p1m, i2)
                    }
                    val setModifier = g_2.c
                    c_2.Y(setModifier, composer, d2)
                    // Compared with kind 5, this chain uses 12f where kind 5 has 8f and 24f where
                    // it has 28f; the 16f slot is the same in both.
                    val padded = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, 12f, 1), 0.0f, 0.0f, 16f, 0.0f, 11), 24f, 0.0f, 0.0f, 0.0f, 14)
                    val col = Q_2.a(androidx.compose.foundation.layout.i_2.a, androidx.compose.ui.b_2.j, composer, 48)
                    val i3 = m1.P
                    val e3 = m1.m()
                    val p4 = androidx.compose.ui.a_2.d(composer, padded)
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    c_2.Y(setMeasure, composer, col)
                    c_2.Y(setEnv, composer, e3)
                    i2 = g_2.i
                    if (m1.O || m1.K() != i3) {
                        StringUtils.updateCompositeKeyHash(i3, m1, i3, i2)
                    }
                    c_2.Y(setModifier, composer, p4)
                    // The weighted modifier goes to the row that holds both the title column and
                    // the bullet column, which are its two children.
                    val weighted = U_2.a.b(modifier, 1f, true)
                    val gap = androidx.compose.foundation.layout.i_2.g(12f)
                    val center = androidx.compose.ui.b_2.m
                    val row = androidx.compose.foundation.layout.p_2.a(gap, center, composer, 6)
                    val i4 = m1.P
                    val e4 = m1.m()
                    val p6 = androidx.compose.ui.a_2.d(composer, weighted)
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    c_2.Y(setMeasure, composer, row)
                    c_2.Y(setEnv, composer, e4)
                    i2 = g_2.i
                    if (m1.O || m1.K() != i4) {
                        StringUtils.updateCompositeKeyHash(i4, m1, i4, i2)
                    }
                    c_2.Y(setModifier, composer, p6)
                    // Title and optional subtitle
                    val textColumn = androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.layout.i_2.c, center, composer, 0)
                    val i5 = m1.P
                    val e5 = m1.m()
                    val p7 = androidx.compose.ui.a_2.d(composer, modifier)
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    c_2.Y(setMeasure, composer, textColumn)
                    c_2.Y(setEnv, composer, e5)
                    i2 = g_2.i
                    if (m1.O || m1.K() != i5) {
                        StringUtils.updateCompositeKeyHash(i5, m1, i5, i2)
                    }
                    c_2.Y(setModifier, composer, p7)
                    // The captured value is first cast here, inside the fourth open node, so kind
                    // 4 needs a RalneNo providing title, subtitle and items.
                    val spot = captured as RalneNo
                    val name = spot.title
                    val typo = f1_2.a
                    val m3 = composer as m_2
                    val titleStyle = (m3.k(typo) as d1_2).h
                    val titleFont = l.k
                    // The title uses style h and font l.k with a c_2.q modifier carrying 4f; the
                    // subtitle and the bullets use style l_2 on the plain Modifier.
                    R0.b(name, androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, 0.0f, 0.0f, 4f, 7), 0L, 0L, null, titleFont, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196656, 0, 65500)
                    val sub = spot.subtitle
                    // Both branches call V and then p(false), but with different keys, so the null
                    // and non-null subtitle cases stay in distinct groups.
                    if (sub == null) {
                        m1.V(-698422542)
                        m1.p(false)
                    } else {
                        m1.V(-698422541)
                        R0.b(sub, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (m3.k(typo) as d1_2).l_2, composer, 48, 0, 65532)
                        m1.p(false)
                    }
                    // Closes the title column; the bullet column opened next becomes its sibling
                    // inside the weighted row.
                    m1.p(true)
                    // Bullet list of the spot's items
                    val column2 = androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.layout.i_2.c, center, composer, 0)
                    val i6 = m1.P
                    val e7 = m1.m()
                    val p8 = androidx.compose.ui.a_2.d(composer, modifier)
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    c_2.Y(setMeasure, composer, column2)
                    c_2.Y(setEnv, composer, e7)
                    i2 = g_2.i
                    if (m1.O || m1.K() != i6) {
                        StringUtils.updateCompositeKeyHash(i6, m1, i6, i2)
                    }
                    c_2.Y(setModifier, composer, p8)
                    m1.V(-1990543761)
                    // Each item is cast to String and passed with "- " to StringUtils.concat
                    // before display; an empty list runs no iterations, but the V group around the
                    // loop still opens and closes.
                    val iterator = spot.items.iterator()
                    while (iterator.hasNext()) {
                        val n = iterator.next() as String
                        R0.b(StringUtils.concat("- ", n), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (m3.k(f1_2.a) as d1_2).l_2, composer, 48, 0, 65532)
                    }
                    m1.p(false)
                    // These four calls close the bullet column, the weighted row, the padded
                    // column and the outer box, innermost first; with the call after the subtitle
                    // they match the five Z() calls in this branch.
                    m1.p(true)
                    m1.p(true)
                    m1.p(true)
                    m1.p(true)
                }
                return Unit
            }
            5 -> {
                val composer = p2 as i_2
                val flags = p3 as Int
                // Skip the content when the composer allows it
                if (((flags and 17) == 16) && (composer as m_2).B()) {
                    (composer as m_2).O()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    val fill = V_2.c
                    val color = v_2.k
                    val shape = F_2.a
                    val background = androidx.compose.foundation.d_2.f(fill, color, shape)
                    // The captured ParcelElementArray supplies borderColor, title, distance and
                    // vertical, and it is cast before any node opens.
                    val segment = captured as ParcelElementArray
                    // Clip to the shape and draw a border on one side
                    val bordered = androidx.compose.ui.draw.f_2.f(androidx.compose.ui.draw.f_2.b(background, shape), DrawLambda(segment.borderColor, 1, 12f))
                    val rowLayout = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.d, false)
                    val m1 = composer as m_2
                    val i1 = m1.P
                    val e1 = m1.m()
                    val d2 = androidx.compose.ui.a_2.d(composer, bordered)
                    val node = g_2.b
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    c_2.Y(g_2.f, composer, rowLayout)
                    c_2.Y(g_2.e, composer, e1)
                    var i2 = g_2.i
                    if (m1.O || m1.K() != i1) {
                        StringUtils.updateCompositeKeyHash(i1, m1, i1, i2)
                    }
                    c_2.Y(g_2.c, composer, d2)
                    // This chain has the same shape as in kind 4, with 8f and 28f where kind 4 has
                    // 12f and 24f.
                    val padded = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, 8f, 1), 0.0f, 0.0f, 16f, 0.0f, 11), 28f, 0.0f, 0.0f, 0.0f, 14)
                    val arrangement = androidx.compose.foundation.layout.i_2.a
                    val col = Q_2.a(arrangement, androidx.compose.ui.b_2.j, composer, 48)
                    val i3 = m1.P
                    val e3 = m1.m()
                    val p5 = androidx.compose.ui.a_2.d(composer, padded)
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    c_2.Y(g_2.f, composer, col)
                    c_2.Y(g_2.e, composer, e3)
                    i2 = g_2.i
                    if (m1.O || m1.K() != i3) {
                        StringUtils.updateCompositeKeyHash(i3, m1, i3, i2)
                    }
                    c_2.Y(g_2.c, composer, p5)
                    val weighted = U_2.a.b(modifier, 1f, true)
                    val gap = androidx.compose.foundation.layout.i_2.g(12f)
                    val center = androidx.compose.ui.b_2.m
                    val row = androidx.compose.foundation.layout.p_2.a(gap, center, composer, 6)
                    val i4 = m1.P
                    val e4 = m1.m()
                    val p7 = androidx.compose.ui.a_2.d(composer, weighted)
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    c_2.Y(g_2.f, composer, row)
                    c_2.Y(g_2.e, composer, e4)
                    i2 = g_2.i
                    if (m1.O || m1.K() != i4) {
                        StringUtils.updateCompositeKeyHash(i4, m1, i4, i2)
                    }
                    c_2.Y(g_2.c, composer, p7)

                    val typo = f1_2.a
                    val m3 = composer as m_2
                    val titleStyle = (m3.k(typo) as d1_2).h
                    val titleFont = l.k
                    // The title uses the same style h and font l.k as kind 4, but on the plain
                    // Modifier without the 4f adjustment.
                    R0.b(segment.title, modifier, 0L, 0L, null, titleFont, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196656, 0, 65500)
                    // Closes the weighted row after the title alone; unlike kind 4, the stats node
                    // then opens as a sibling inside the padded column.
                    m1.p(true)
                    // Distance and vertical values
                    val stats = androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.layout.i_2.g(6f), center, composer, 6)
                    val i5 = m1.P
                    val e5 = m1.m()
                    val p8 = androidx.compose.ui.a_2.d(composer, modifier)
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    c_2.Y(g_2.f, composer, stats)
                    c_2.Y(g_2.e, composer, e5)
                    i2 = g_2.i
                    if (m1.O || m1.K() != i5) {
                        StringUtils.updateCompositeKeyHash(i5, m1, i5, i2)
                    }
                    c_2.Y(g_2.c, composer, p8)
                    val verticalAlignment = androidx.compose.ui.b_2.k
                    val distanceRow = Q_2.a(arrangement, verticalAlignment, composer, 48)
                    val i6 = m1.P
                    val e6 = m1.m()
                    val p9 = androidx.compose.ui.a_2.d(composer, modifier)
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    c_2.Y(g_2.f, composer, distanceRow)
                    c_2.Y(g_2.e, composer, e6)
                    i2 = g_2.i
                    if (m1.O || m1.K() != i6) {
                        StringUtils.updateCompositeKeyHash(i6, m1, i6, i2)
                    }
                    c_2.Y(g_2.c, composer, p9)
                    // The label is the R.string.distance string with ": " appended through
                    // StringUtils.append, drawn in style m with no modifier.
                    R0.b(StringUtils.append(StringResources.getString(composer, R.string.distance), ": "), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (m3.k(typo) as d1_2).m, composer, 0, 0, 65534)
                    // The V group with this key is closed by p(false) right after builder.c(), so
                    // building the annotated text sits in its own group.
                    m1.V(-1673018050)
                    val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                    val valueStyle = (m3.k(typo) as d1_2).j
                    val valueFont = l.j
                    // The two spans differ in style and font: the value uses style j with font
                    // l.j, and the unit uses style l_2 with font l.f.
                    val valueSpan = K_2.a(valueStyle, 0L, 0L, valueFont, null, 0L, null, 0, 0L, null, null, 16777211)
                    val unitStyle = (m3.k(typo) as d1_2).l_2
                    val unitFont = l.f
                    val unitSpan = K_2.a(unitStyle, 0L, 0L, unitFont, null, 0L, null, 0, 0L, null, null, 16777211)
                    val distance = segment.distance
                    // distance.first must be a String or this cast throws; distance.second is
                    // combined with " " through animation.l.p and added as the second span.
                    builder.b(androidx.compose.ui.text.h_2.a(distance.first as String, valueSpan.a))
                    builder.b(androidx.compose.ui.text.h_2.a(androidx.compose.animation.l.p(distance.second, " "), unitSpan.a))
                    val text1 = builder.c()
                    m1.p(false)
                    R0.c(text1, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 262140)
                    // Closes the distance node; the vertical node below reuses the same
                    // arrangement and alignment.
                    m1.p(true)
                    val verticalRow = Q_2.a(arrangement, verticalAlignment, composer, 48)
                    val i7 = m1.P
                    val e7 = m1.m()
                    val p10 = androidx.compose.ui.a_2.d(composer, modifier)
                    m1.Z()
                    if (m1.O!!) {
                        m1.l(node)
                    } else {
                        m1.i0()
                    }
                    c_2.Y(g_2.f, composer, verticalRow)
                    c_2.Y(g_2.e, composer, e7)
                    i2 = g_2.i
                    if (m1.O || m1.K() != i7) {
                        StringUtils.updateCompositeKeyHash(i7, m1, i7, i2)
                    }
                    c_2.Y(g_2.c, composer, p10)
                    R0.b(StringUtils.append(StringResources.getString(composer, R.string.vertical), ": "), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (m3.k(typo) as d1_2).m, composer, 0, 0, 65534)
                    m1.V(-629962881)
                    val builder2 = androidx.compose.ui.text.AnnotatedString.Builder()
                    // The styles are looked up again from the composer, while the valueFont and
                    // unitFont values from the distance block are reused.
                    val valueSpan2 = K_2.a((m3.k(typo) as d1_2).j, 0L, 0L, valueFont, null, 0L, null, 0, 0L, null, null, 16777211)
                    val unitSpan2 = K_2.a((m3.k(typo) as d1_2).l_2, 0L, 0L, unitFont, null, 0L, null, 0, 0L, null, null, 16777211)
                    val vertical = segment.vertical
                    // Mirrors the distance block: vertical.first is cast to String, and
                    // vertical.second goes through animation.l.p with " ".
                    builder2.b(androidx.compose.ui.text.h_2.a(vertical.first as String, valueSpan2.a))
                    builder2.b(androidx.compose.ui.text.h_2.a(androidx.compose.animation.l.p(vertical.second, " "), unitSpan2.a))
                    val text2 = builder2.c()
                    m1.p(false)
                    R0.c(text2, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 262140)
                    // Closes the vertical node, then the stats node, the padded column and the
                    // outer box; the six p(true) calls in kind 5 match its six Z() calls.
                    m1.p(true)
                    m1.p(true)
                    m1.p(true)
                    m1.p(true)
                }
                return Unit
            }
            6 -> {
                val e1 = p1 as Throwable
                (captured as ActionCallback).invoke(e1)
                return Unit
            }
        }
        // Reached for any kind outside 0 to 6. p1 is cast to e_2 and the captured object to the
        // channels b_2; both go with p3 and selector 9 into the returned ScreenLambda2.
        val e = p1 as kotlinx.coroutines.selects.e_2<*>
        return ScreenLambda2(p3, 9, captured as kotlinx.coroutines.channels.b_2<*>, e)
    }
}
