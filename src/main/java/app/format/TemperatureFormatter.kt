package app.format

import android.content.Context
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.telvilor.coreui.R

interface TemperatureFormatter {
    fun formatTemperature(context: Context, value: Float, unit: TemperatureUnit): String {
        val format = "%d"
        return when (unit) {
            TemperatureUnit.CELSIUS -> {
                val str = context.getString(R.string.deg_c)
                // toInt truncates toward zero, so 21.9 shows as 21 and -0.5 as 0.
                String.format(format, value.toInt()) + " " + str
            }
            TemperatureUnit.FAHRENHEIT -> {
                // Input is taken as Celsius and converted before truncation: 21.5 becomes 70.7,
                // shown as 70.
                val v = (value * 1.8f + 32.0f).toInt()
                val str = context.getString(R.string.deg_f)
                String.format(format, v) + " " + str
            }
        }
    }
}
