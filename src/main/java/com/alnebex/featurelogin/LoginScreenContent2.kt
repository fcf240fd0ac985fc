/*
 * Draws the login screen body: an outer box built from the caller's modifier holds a painter
 * loaded from R.drawable.bg and an inner box whose modifier is derived from innerPadding, and that
 * inner box holds LoginContent. The class is itself the content lambda, so an instance is passed
 * wherever a (J_2, i_2, Int) -> Unit is expected. It keeps no state beyond the constructor values
 * it forwards.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.d0
import androidx.compose.runtime.c_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.a_2
import androidx.compose.ui.b_2
import androidx.compose.ui.p_2
import androidx.compose.ui.layout.f_2
import androidx.compose.ui.node.g_2
import androidx.compose.foundation.layout.c_2 as LayoutC2
import androidx.compose.foundation.layout.m_2 as LayoutM2
import androidx.compose.ui.m_2 as UiM2
import com.telvilor.coreui.R
import app.dispatch.StringUtils
import res.PainterLoader
import androidx.compose.ui.Modifier

class LoginScreenContent2(
    val modifier: p_2,
    val state: LoginScreenMarker,
    val onSubmitClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onRegisterClick: () -> Unit,
    val onEmailChange: (Any?) -> Unit,
    val onLoginClick: () -> Unit,
    val onPasswordChange: () -> Unit,
    val onEmailTextChange: (Any?, Any?) -> Unit,
    val onPasswordTextChange: (Any?, Any?) -> Unit,
    val onVisibilityToggle: (Any?) -> Unit,
    val onForgotClick: () -> Unit,
    val onSignUpClick: () -> Unit,
    val onFocusChange: (Any?) -> Unit,
    val onKeyboardAction: (Any?) -> Unit,
    val onSubmitAction: (Any?, Any?) -> Unit,
    val onErrorDismiss: () -> Unit,
    val onNavigateBack: () -> Unit,
    val onSuccess: () -> Unit,
) : (J_2, i_2, Int) -> Unit {
    override fun invoke(innerPadding: J_2, composer: i_2, changed: Int) {
        composer as m_2
        // Marca si innerPadding cambió respecto a la composición anterior
        var dirty = changed
        // Only when bits 1 and 2 of changed are both clear does composer.f decide them: 4 if it
        // returns true, 2 if not, while any other bits of changed carry over.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.f(innerPadding)) 4 else 2)
        }
        // The body is skipped only when dirty masked with 0x13 (bits 0, 1 and 4) equals exactly 18
        // and composer.B() returns true. Example: changed 0 with composer.f false gives dirty 2,
        // and 2 and 0x13 is 2, so the body runs; changed 16 with composer.f false gives dirty 18,
        // and then composer.B() alone decides between the body and composer.O().
        if ((dirty and 0x13) != 18 || !composer.B()) {
            val box_layoutId = b_2.a
            val box_foundation = LayoutM2.e(box_layoutId, false)
            val box_explicitHashKey = composer.P
            val box_foundation_materialized = composer.m()
            val box_componentN = a_2.d(composer, modifier)
            val box_nodeFactory = g_2.b
            // Crea o reutiliza el nodo del Box exterior
            composer.Z()
            if (composer.O) {
                composer.l(box_nodeFactory)
            } else {
                composer.i0()
            }
            c_2.Y(g_2.f, composer, box_foundation)
            c_2.Y(g_2.e, composer, box_foundation_materialized)
            val box_setHash = g_2.i
            // The key goes to StringUtils.updateCompositeKeyHash when composer.O is set or when
            // composer.K() no longer equals the key read before the node step.
            if (composer.O || composer.K() != box_explicitHashKey) {
                StringUtils.updateCompositeKeyHash(box_explicitHashKey, composer, box_explicitHashKey, box_setHash)
            }
            c_2.Y(g_2.c, composer, box_componentN)
            
            // 1. Imagen de Fondo
            val box_fill = V_2.c
            d_2.c(
                PainterLoader.loadPainter(R.drawable.bg, 0, composer),
                null,
                box_fill,
                null,
                f_2.g,
                0.0f,
                null,
                composer,
                25008,
                104
            )
            
            // 2. Padding superior tomado de innerPadding, ocupando todo el espacio
            val box_intermediate_padding = d0.a(
                LayoutC2.q(Modifier, 0.0f, innerPadding.d(), 0.0f, 0.0f, 13),
                innerPadding
            ).j(box_fill)
            
            // 3. Inner Box con el padding aplicado
            val box_innerContent = LayoutM2.e(box_layoutId, false)
            // The inner box repeats the outer sequence step for step, reusing box_layoutId,
            // box_nodeFactory and box_setHash, with its own key and the padding-derived modifier.
            val box_innerExplicitHashKey = composer.P
            val box_innerForeground = composer.m()
            
            val box_innerComponentN = a_2.d(composer, box_intermediate_padding)
            
            composer.Z()
            if (composer.O) {
                composer.l(box_nodeFactory)
            } else {
                composer.i0()
            }
            c_2.Y(g_2.f, composer, box_innerContent)
            c_2.Y(g_2.e, composer, box_innerForeground)
            if (composer.O || composer.K() != box_innerExplicitHashKey) {
                StringUtils.updateCompositeKeyHash(
                    box_innerExplicitHashKey, composer, box_innerExplicitHashKey, box_setHash
                )
            }
            c_2.Y(g_2.c, composer, box_innerComponentN)
            
            // Callbacks are matched by position, not by name: onSubmitClick feeds onFacebookLogin,
            // onBackClick feeds onGoogleLogin, onEmailChange feeds onImage, and so on until
            // onSuccess feeds onLogout. LoginContent gets the bare Modifier because the caller's
            // modifier is already applied to the outer box.
            LoginContent(
                state = state,
                onFacebookLogin = onSubmitClick,
                onGoogleLogin = onBackClick,
                onEmailLogin = onRegisterClick,
                onImage = onEmailChange,
                onMale = onLoginClick,
                onFemale = onPasswordChange,
                onRegisterField = onEmailTextChange,
                onLoginField = onPasswordTextChange,
                onSendResetPassword = onVisibilityToggle,
                onRegister = onForgotClick,
                onLogin = onSignUpClick,
                onWeightChange = onFocusChange,
                onHeightChangeCm = onKeyboardAction,
                onHeightChangeFtIn = onSubmitAction,
                onRequestAccountDelete = onErrorDismiss,
                onConfirm = onNavigateBack,
                onLogout = onSuccess,
                modifier = Modifier
            )
            
            // Cierra los nodos del Box interior y del exterior
            composer.p(true)
            composer.p(true)
        } else {
            composer.O()
        }
    }
}
