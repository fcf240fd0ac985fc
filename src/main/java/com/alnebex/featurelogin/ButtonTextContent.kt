/*
 * Draws one of a UserUi's labels as button text. Invoked with a receiver, a composer and change
 * bits, it either calls the composer's O() or picks a label by variant and draws it with a style
 * read through the composer.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import com.alnebex.featurelogin.model.UserUi

/**
 * Button content showing one of the user's values, or "-" when it is missing.
 */
class ButtonTextContent(
    private val item: UserUi,
    private val variant: Int
) : (T_2, androidx.compose.runtime.i_2?, Int) -> Unit {
    override fun invoke(
        composerProvider: T_2,
        composer: androidx.compose.runtime.i_2?,
        changed: Int
    ) {
        // O() runs instead of drawing only when the change bits masked with 0x11 equal 16 and the
        // composer's B() returns true.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            // Variant 0 reads primaryLabel, and any other value reads secondaryLabel.
            val unit: String? = if (variant == 0) item.primaryLabel else item.secondaryLabel
            // A null label falls back to a dash, so variant 1 with no secondaryLabel shows "-".
            val text = unit ?: "-"
            val style = ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).k
            R0.b(
                text,
                V_2.e(androidx.compose.ui.Modifier, 1.0f),
                androidx.compose.ui.graphics.v_2.b,
                0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, style, composer, 432, 0, 65528
            )
        }
    }

}
