/*
 * Composes one calendar month inside a lazy list item as a column. The column holds an optional
 * header, then the body (monthBody, or defaultMonthBody when that is null), then an optional
 * footer. Its size modifiers depend on hasContainer and fillHeight. The body receives its week
 * rows as a lambda built from WeekRowContent, which gets fillHeight as its fillWidth flag. When
 * the low two bits of the second argument equal 2 and composer.B() is true, only composer.O() runs
 * and nothing is laid out.
 */
package app.calendar

import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.ColumnScope
import app.compose.NodeUpdates
import com.kizitonwose.calendar.core.CalendarMonth

class MonthContent(
    val hasContainer: Boolean,
    val itemScope: androidx.compose.foundation.lazy.LazyItemScope,
    val fillHeight: Boolean,
    val monthHeader: ((Any?, Any?, Any?, Any?) -> Any?)?,
    val month: CalendarMonth,
    val monthBody: ((Any?, Any?, Any?, Any?, Any?) -> Any?)?,
    val monthFooter: ((Any?, Any?, Any?, Any?) -> Any?)?,
    val dayContent: androidx.compose.runtime.internal.ComposableLambda,
) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.i_2
        if (((o1 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val itemScope = this.itemScope
            val hasContainer = this.hasContainer
            // With a container the width part comes from V_2.e(modifier, 1f). Without one it comes
            // from the item scope's b.
            val widthModifier = if (hasContainer) {
                V_2.e(modifier, 1.0f)
            } else {
                androidx.compose.foundation.lazy.LazyItemScope.b(itemScope)
            }
            val fillHeight = this.fillHeight
            val columnModifier = widthModifier.j(
                if (fillHeight) {
                    if (hasContainer) V_2.b(modifier, 1.0f) else androidx.compose.foundation.lazy.LazyItemScope.a(itemScope)
                } else {
                    V_2.s(modifier)
                }
            )
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.i_2.c,
                androidx.compose.ui.b_2.m, composer, 0
            )
            val composerImpl = composer as androidx.compose.runtime.m_2
            val keyHash = composerImpl.P
            val locals = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
            val factory = androidx.compose.ui.node.g_2.b
            // The column node is set up in a fixed order: Z(), then l(factory) when O is true or
            // i0() otherwise, then the c_2.Y calls for policy, locals and modifier. Header, body
            // and footer are all invoked before the closing p(true).
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, locals)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            // The key hash is written only on the O path, or when K() differs from the captured
            // keyHash, so an unchanged hash is not rewritten.
            if (composerImpl.O || composerImpl.K() != keyHash) {
                NodeUpdates.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, materialized)
            val columnScope = ColumnScope.a
            // V(-1532649470) and the following p(false) bracket the optional header. The bracket
            // is entered even when monthHeader is null.
            composerImpl.V(-1532649470)
            val header = monthHeader
            val month = this.month
            if (header != null) {
                header.invoke(columnScope, month, composer, 6)
            }
            composerImpl.p(false)
            // Whichever body is used, it gets the column scope, the month and the week-rows
            // lambda. Unlike the header and footer, it runs outside a V/p bracket.
            val fallbackBody = defaultMonthBody
            val body = monthBody
            (body ?: fallbackBody).invoke(
                columnScope,
                month,
                androidx.compose.runtime.internal.f_2.b(
                    -764534267,
                    WeekRowContent(fillHeight, month, dayContent),
                    composer
                ),
                composer,
                390
            )
            // Brackets the optional footer in the same way as the header.
            composerImpl.V(-1532610334)
            val footer = monthFooter
            if (footer != null) {
                footer.invoke(columnScope, month, composer, 6)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        return Unit
    }
}
