/*
 * Composes a month's weeks in three nested levels: an outer column, one row per entry of
 * month.weekDays, and one box per day in each row. Each box calls dayContent with the box scope
 * and the day. All three levels repeat the same node setup: Z(), then l or i0 depending on O, the
 * c_2.Y writes, and the conditional key-hash update. The fillWidth flag chooses between
 * ColumnScope.a(modifier, 1f) and V_2.s(modifier) for both the column and every row. The skip path
 * on the second argument works as in MonthContent.
 */
package app.calendar

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.ColumnScope
import app.compose.NodeUpdates
import com.kizitonwose.calendar.core.CalendarMonth

class WeekRowContent(
    val fillWidth: Boolean,
    val month: CalendarMonth,
    val dayContent: androidx.compose.runtime.internal.ComposableLambda,
) : (Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as androidx.compose.runtime.i_2
        if (((o2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val fillModifier = V_2.e(modifier, 1.0f)
            val fill = fillWidth
            // The column always starts from V_2.e(modifier, 1f). Only the part chained with j
            // depends on fillWidth.
            val columnModifier = fillModifier.j(if (fill) ColumnScope.a(modifier, 1.0f) else V_2.s(modifier))
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.i_2.c,
                androidx.compose.ui.b_2.m, composer, 0
            )
            val composerImpl = composer as androidx.compose.runtime.m_2
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = androidx.compose.ui.a_2.d(composer, columnModifier)
            val columnFactory = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(columnFactory)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, columnLocals)
            val columnSetKeyHash = androidx.compose.ui.node.g_2.i
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                NodeUpdates.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, columnSetKeyHash)
            }
            androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, columnMaterialized)
            composerImpl.V(924856020)
            // V(924856020) opens a group around the week loop, and the p(false) after the loop
            // follows it. An empty weekDays list still opens and closes the column.
            for (week in month.weekDays) {
                // Each row repeats the column's own modifier choice, so the rows and their column
                // follow the same fillWidth flag.
                val rowModifier = V_2.e(modifier, 1.0f).j(if (fill) ColumnScope.a(modifier, 1.0f) else V_2.s(modifier))
                val rowPolicy = Q_2.a(androidx.compose.foundation.layout.i_2.a, androidx.compose.ui.b_2.j, composer, 0)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                val rowFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(rowFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, rowPolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, rowLocals)
                val rowSetKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    NodeUpdates.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, rowMaterialized)
                val rowScope = U_2.a
                composerImpl.V(-1870864639)
                // Every day box in the row is built with the same rowScope.b(modifier, 1f, true)
                // argument, passed through f_2.c.
                for (day in week) {
                    val boxModifier = androidx.compose.ui.draw.f_2.c(rowScope.b(modifier, 1.0f, true))
                    val boxPolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = androidx.compose.ui.a_2.d(composer, boxModifier)
                    val boxFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(boxFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, boxPolicy)
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, boxLocals)
                    val boxSetKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                        NodeUpdates.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, boxSetKeyHash)
                    }
                    androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, boxMaterialized)
                    val boxScope = androidx.compose.foundation.layout.BoxScope.a
                    // The flag value 6 is passed unchanged for every day.
                    dayContent.invoke(boxScope, day, composer, 6)
                    // Follows the box's Z(), so each day's content is emitted between the two
                    // calls.
                    composerImpl.p(true)
                }
                // p(false) follows the V(-1870864639) group opened before the day loop, and
                // p(true) follows the row's Z().
                composerImpl.p(false)
                composerImpl.p(true)
            }
            // The same pairing for the outer column: p(false) for the week-loop group, then
            // p(true) for the column's Z().
            composerImpl.p(false)
            composerImpl.p(true)
        }
        return Unit
    }
}
