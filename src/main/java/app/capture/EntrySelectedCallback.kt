/*
 * Marks a navigation entry as selected. It raises both shared flags first and then passes the
 * entry, flag and extras to the owner's processEntry.
 */
package app.capture

import app.callbacks.NavEntry
import functions.ValueCallback
import kotlin.collections.m_2
import kotlin.jvm.internal.Ref

class EntrySelectedCallback(
    val flagA: Ref.BooleanRef,
    val flagB: Ref.BooleanRef,
    val owner: CoordinatesDisplayFormatFlowCollector,
    val flag: Boolean,
    val extras: m_2
) : ValueCallback {
    override fun invoke(p1: Any?): Any? {
        val entry = p1 as NavEntry
        flagA.element = true
        flagB.element = true
        owner.processEntry(entry, flag, extras)
        return Unit
    }
}
