/*
 * Turns a price into a digit string for a plan label. It takes the locale from the localized
 * context and sets both fraction-digit bounds to the currency's default.
 */
package app.billing.labels

import android.content.Context
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import java.text.NumberFormat
import java.util.Currency

/**
 * Formats plan prices with the currency's number of fraction digits, in the app's language; the
 * currency symbol is added by the caller. [context] is the app's localized context.
 */
class PriceFormatter {

    /**
     * The context is read once, at construction. requireNotNull throws IllegalArgumentException if
     * LifecycleManagerImpl.instance is still null at that point.
     */
    val context: Context = requireNotNull(LifecycleManagerImpl.instance).localizedContext

    fun format(price: Double, currency: Currency): String {
        val locale = context.resources.configuration.locales[0]
        val format = NumberFormat.getNumberInstance(locale)
        // A currency with no defined digit count reports -1, which becomes 0. For example, USD
        // gives 2 digits, so 5.0 formats as 5.00 in an English locale, and JPY gives 0 digits, so
        // 1234.6 formats as 1,235.
        val digits = currency.defaultFractionDigits.coerceAtLeast(0)
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        return format.format(price)
    }
}
