/*
 * Lays out a screen as a column built on FillElement. Its first child is a box weighted 1.0f that
 * runs [content]. Its second child is embedView, which hosts a view built by a ScreenLambda3(9)
 * factory through viewinterop.f_2.b. contentLambda wraps ComposableContent(0) as one top-level
 * composable lambda instance. Both functions finish by registering a restart object that holds
 * their arguments.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.e0
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.m_2
import androidx.compose.ui.layout.F_2
import androidx.compose.ui.p_2
import app.composition.CompositionHelpers
import app.views.ScreenLambda3

/**
 * This instance is created once as a top-level value and is shared by every reader.
 */
@JvmField
val contentLambda = androidx.compose.runtime.internal.composableLambdaInstance(-827929494, false, ComposableContent(0))

// Embeds an Android view created by ScreenLambda3
fun embedView(modifier: p_2?, compose: androidx.compose.runtime.i_2, composer: Int) {
    var modifier = modifier
    val composerImpl = compose as m_2
    composerImpl.X(2109308873)
    // With the flags passed as 0, (0 or 6) and 3 is 2, so the body is skipped when B() returns
    // true. A value with the low bit set, such as 1, gives 3 and always runs the body.
    if ((composer or 6) and 3 == 2 && composerImpl.B()) {
        composerImpl.O()
    } else {
        // From here modifier holds the Modifier companion, and that is what TypeBArm receives. On
        // the skip path it keeps the value passed in.
        modifier = androidx.compose.ui.Modifier
        val viewModifier = V_2.e(modifier, 1.0f)
        var factory = composerImpl.K()
        // The factory is built once by the K()/f0 check, so f_2.b keeps receiving the same
        // ScreenLambda3 object.
        if (factory === androidx.compose.runtime.h_2.a) {
            factory = ScreenLambda3(9)
            composerImpl.f0(factory)
        }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.ui.viewinterop.f_2.b(factory as (Any?) -> Any?, viewModifier, null, composerImpl, 6, 4)
    }

    val scope: ScopeUpdateScope? = composerImpl.t()
    if (scope != null) {
        scope.d = TypeBArm(modifier, composer, 0)
    }
}

// Column filling the screen: a weighted box hosting [content], followed by the embedded view
fun contentBox(
    composer: Int,
    leadingComment: androidx.compose.runtime.i_2,
    content: androidx.compose.runtime.internal.ComposableLambda,
    modifier: p_2?
) {
    var modifier = modifier
    val composerImpl = leadingComment as m_2
    composerImpl.X(-1563240376)
    // dirty adds h(content) as 4/2 when the composer's low group is zero, and always sets 0x30.
    // With composer 0 and h true, dirty is 52; 52 and 0x13 is 16, so the body runs. With h false,
    // dirty is 50; 50 and 0x13 is 18, so the body is skipped if B() is true.
    val dirty = (if (composer and 6 == 0) (if (composerImpl.h(content)) 4 else 2) or composer else composer) or 0x30

    if (dirty and 0x13 == 18 && composerImpl.B()) {
        composerImpl.O()
    } else {
        modifier = androidx.compose.ui.Modifier
        val arrangement = androidx.compose.foundation.layout.i_2.g(0f)
        val fillElement: FillElement = V_2.c
        val columnPolicy: q_2 =
            androidx.compose.foundation.layout.p_2.a(arrangement, androidx.compose.ui.b_2.m, composerImpl, 6)
        val columnHash = composerImpl.P
        val columnLocals: e0 = composerImpl.m()
        val columnModifier = androidx.compose.ui.a_2.d(composerImpl, fillElement)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setPolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.Y(setPolicy, composerImpl, columnPolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.Y(setLocals, composerImpl, columnLocals)
        val setHash = androidx.compose.ui.node.g_2.i
        if (composerImpl.O || composerImpl.K() != columnHash) {
            CompositionHelpers.incrementUsage(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, columnModifier)

        // The box is weighted 1.0f through ColumnScope.a and aligned with b_2.a.
        val weighted = ColumnScope.a(modifier, 1.0f)
        val boxPolicy: F_2 = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
        val boxHash = composerImpl.P
        val boxLocals: e0 = composerImpl.m()
        val boxModifier = androidx.compose.ui.a_2.d(composerImpl, weighted)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.c_2.Y(setPolicy, composerImpl, boxPolicy)
        androidx.compose.runtime.c_2.Y(setLocals, composerImpl, boxLocals)
        if (composerImpl.O || composerImpl.K() != boxHash) {
            CompositionHelpers.incrementUsage(boxHash, composerImpl, boxHash, setHash)
        }
        androidx.compose.runtime.c_2.Y(setModifier, composerImpl, boxModifier)
        // content receives dirty and 0xe, so a dirty of 52 passes 4 and 50 passes 2.
        content.invoke(composerImpl, dirty and 0xe)
        composerImpl.p(true)
        // embedView runs after the box's p(true) and before the column's, which makes it the
        // column's second child. Passing 0 makes its check value 2.
        embedView(null, composerImpl, 0)
        composerImpl.p(true)
    }

    val scope: ScopeUpdateScope? = composerImpl.t()
    if (scope != null) {
        // AccessTokenFlowCollector receives composer, 0, content and modifier. The modifier is the
        // companion Modifier unless the body was skipped.
        scope.d = AccessTokenFlowCollector(composer, 0, content, modifier)
    }
}
