/*
 * Implements several interfaces with fixed answers: unknown camera capture states, a -1 long, a
 * no-op log and two constant path strings. The type field decides only which empty collection n()
 * creates. It also lazily creates a shared instance, copies a value and two card flags into a
 * card's rounded background, and builds a color filter wrapper that differs by platform version.
 */
package app.events2

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.Z_2
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.F_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cards.CardDelegate
import app.common.Callback
import app.drawables.RoundedCardDrawable
import app.drawables.ShadowPadding
import com.facebook.q_2
import java.util.ArrayList
import java.util.TreeMap
import kotlin.math.ceil

class ColorUtils(@JvmField val type: Int) : AdditionalDistanceUnitFlowCollector,androidx.camera.core.impl.k_2,Callback,com.facebook.d_2,com.google.gson.internal.j_2{

    override fun a(): Z_2 {
        return Z_2.b
    }

    override fun c(): Long {
        return -1
    }

    override fun closeLogFile() {
    }

    /**
     * Log calls store nothing, so this returns null.
     */
    override fun getLogAsString(): String? {
       return null}

    override fun f(): CameraCaptureMetaData.AwbState {
        return CameraCaptureMetaData.AwbState.UNKNOWN
    }

    override fun g(): CameraCaptureMetaData.FlashState {
        return CameraCaptureMetaData.FlashState.UNKNOWN
    }

    override fun writeToLog(value: Long, key: String) {
    }

    override fun i(): String {
        return "fb_extend_sso_token"
    }

    override fun j(): String {
        return "oauth/access_token"
    }

    override fun k(): CameraCaptureMetaData.AeState {
        return CameraCaptureMetaData.AeState.UNKNOWN
    }

    override fun m(): CameraCaptureMetaData.AfState {
        return CameraCaptureMetaData.AfState.UNKNOWN
    }

    /**
     * Holds this object's lock while checking and filling the static g field, so the first call
     * builds the instance and later calls return it.
     */
    @Synchronized
    fun getSharedInstance(): com.facebook.h_2 {
        if (com.facebook.h_2.g == null) {
            val instance: LocalBroadcastManager = LocalBroadcastManager.getInstance(q_2.a())
            val callback = com.facebook.g_2(1)
            com.facebook.h_2.g =
                com.facebook.h_2(instance, callback)
        }
        val current: com.facebook.h_2 = com.facebook.h_2.g
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        return current
    }

    override fun n(): Any {
        val any: Any = when (this.type) {
            // Type 0x0A gets a sorted TreeMap and every other type gets an ArrayList, new on each
            // call.
            0x0A -> TreeMap<Any, Any>()
            else -> ArrayList<Any>()}
        return any
    }

    fun applyCardPadding(delegate: CardDelegate, radius: Float) {
        val cardBackground: RoundedCardDrawable = delegate.background as RoundedCardDrawable
        val cardView: CardView = delegate.cardView as CardView
        val useCompatPadding: Boolean = cardView.getUseCompatPadding()
        val preventCornerOverlap: Boolean = cardView.getPreventCornerOverlap()
        // The drawable fields change, and bounds are recomputed and the drawable invalidated, only
        // when the value or one of the two card flags differs, so unchanged settings cause no
        // redraw.
        if (radius != cardBackground.padding || cardBackground.insetForPadding != useCompatPadding || cardBackground.insetForRadius != preventCornerOverlap) {
            cardBackground.padding = radius
            cardBackground.insetForPadding = useCompatPadding
            cardBackground.insetForRadius = preventCornerOverlap
            cardBackground.updateBounds(null)
            cardBackground.invalidateSelf()
        }
        // Without compat padding the card gets no shadow inset, whatever the radius.
        if (!cardView.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        val cardBackground2: RoundedCardDrawable = delegate.background as RoundedCardDrawable
        val padding: Float = cardBackground2.padding
        val cornerRadius: Float = cardBackground2.radius
        // Insets are rounded up, so a computed 2.3 becomes 3 and the inset is never smaller than
        // the computed value; left and right share the horizontal value, and top and bottom share
        // the vertical one.
        val horizontal: Int = ceil(ShadowPadding.calculateHorizontal(padding, cornerRadius, cardView.getPreventCornerOverlap()).toDouble()).toInt()
        val vertical: Int = ceil(ShadowPadding.calculateVertical(padding, cornerRadius, cardView.getPreventCornerOverlap()).toDouble()).toInt()
        delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    companion object {
        @JvmStatic
        fun createTintedColor(value: Long): androidx.compose.ui.graphics.n_2 {
            // From Android Q (API 29) the platform filter comes from ColorFilter.a. Older releases
            // use a PorterDuffColorFilter built from F_2.J(value) and F_2.N(5).
            val checkedColor = androidx.compose.ui.graphics.n_2(value,5,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) androidx.compose.ui.graphics.ColorFilter.a(value, 5)
                else PorterDuffColorFilter(F_2.J(value), F_2.N(5)))

            return checkedColor
        }
    }
}
