/*
 * Acts as a layout backend with no real source. Each registration immediately receives one
 * WindowLayoutInfo with no features, and nothing is stored, so removal has no work to do.
 */
package app.windowlayout

import android.content.Context
import androidx.privacysandbox.ads.adservices.measurement.f_2
import androidx.window.layout.WindowLayoutInfo
import app.callbacks3.SwitchConsumer
import callback.ValueCallback
import layoutbackend.LayoutBackend

class EmptyLayoutBackend : LayoutBackend {

    override fun b(context: Context, params: f_2, consumer: SwitchConsumer) {
        consumer.accept(WindowLayoutInfo(emptyList()))
    }

    override fun a(callback: ValueCallback) {
        // No listeners are kept, so there is nothing to remove.
    }
}
