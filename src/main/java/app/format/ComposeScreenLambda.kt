/*
 * Renders one of eleven Compose screen fragments from a single callable object. invoke switches on
 * the count field and treats captures, captures2 and captures3 as that fragment's inputs, casting
 * each one to the type its branch needs. Branches 3, 5 and 9 draw sheets with a title row, a body
 * and a bottom button row. The other branches draw a top bar, a button pair, an image, content
 * screens, a sensor row, a drawn box or an icon-button row. Callbacks for buttons and lists are
 * read back with K(), and are rebuilt and passed to f0() only when an f(), h() or d() check
 * returns true or the read value equals h_2.a.
 */
package app.format

import callbacks.BiValueCallback
import callbacks.ActionCallback as Callback
import callbacks.ValueCallback
import composition.CompositionHelpers
import resources.StringResources

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.d0
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.v0_2
import androidx.compose.runtime.Y_2
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.p_2

import com.quanoria.android.apps.settings.SettingsRowLambdas2
import com.quanoria.android.apps.settings.IndexedDismissAction
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.webcam.coredesignsystem.component.PreviewSlotLambda
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.projectoutdoor.coreui.WebPageActivity
import com.telvilor.coreui.R


import uistate.UiState

/**
 * Holds three untyped captures plus the count selector, and what each capture means depends
 * entirely on count. For example, with count 6, captures is a p_2, captures2 a callback and
 * captures3 a String. Nothing checks the pairing at construction, so a mismatch only shows up as a
 * ClassCastException from an as cast when invoke runs that branch. The fields are read-only vals,
 * so new inputs mean a new instance.
 */
class Lambda(
    val captures: Any?,
    val count: Int,
    val captures2: Any?,
    val captures3: Any?,
) : BiValueCallback {

    /**
     * Builds the count-8 variant: first becomes captures, second becomes captures2 and uiState
     * becomes captures3. Branch 8 reads these as the second icon button's click, the first icon
     * button's click and the state shown in the second icon.
     */
    constructor(
        first: Callback,
        second: Callback,
        ignoredAction: Callback,
        uiState: UiState,
        ignoredFlag: Boolean,
    ) : this(first, 8, second, uiState)

    /**
     * Builds the count-6 variant with modifier as captures, action as captures2 and text as
     * captures3. Storage order differs from parameter order: text is the second parameter but the
     * third capture. Branch 6 extends modifier, passes text to SensorRow and uses action as its
     * callback.
     */
    constructor(modifier: p_2, text: String, action: Callback) : this(modifier, 6, action, text)

    /**
     * Draws the count-9 sheet: an outer column with a d_2.f background, then a title row, a list
     * built by lazy.a_2.a and a bottom row with one button. captures must be a BluetoothDevices,
     * captures2 the dismiss callback and captures3 the ValueCallback for a selection; any other
     * types throw ClassCastException at the casts. Z() is called three times and p(true) three
     * times, so any added container needs its own matching pair. Unit is returned on both paths.
     */
    private fun renderBluetoothContent(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as androidx.compose.runtime.i_2
        // This guard is shared by every branch: when the low two bits of changedArg equal 2 and
        // B() returns true, O() is called and nothing else runs. For example, changedArg 2 with
        // B() true takes this path, while changedArg 0 or 3 always goes on to draw.
        if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.m_2).B()) {
            (composer as androidx.compose.runtime.m_2).O()
        } else {
            val modifier = androidx.compose.ui.Modifier
            // The colour comes from v_2.b with 0.3f and v_2.e, and the shape is F_2.a. Branches 3
            // and 5 use the same values, so the three sheets share this background.
            val background = androidx.compose.foundation.d_2.f(modifier, v_2.b(0.3f, v_2.e), F_2.a)
            val horizontalPadding = 20f
            // horizontalPadding goes in the first and third slots, giving the arguments 20f, 28f,
            // 20f, 12f in that order. Branches 3 and 5 repeat these exact numbers.
            val padded = androidx.compose.foundation.layout.c_2.p(background, horizontalPadding, 28f, horizontalPadding, 12f)
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.i_2.e,
                androidx.compose.ui.b_2.n, composer, 54
            )
            val composerImpl = composer as androidx.compose.runtime.m_2
            // P is read before Z() and later compared with K(). The same read-then-compare order
            // repeats for every container in this file.
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.d(composer, padded)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            composerImpl.Z()
            // O chooses between the two paths: when it is true, l() gets the node factory,
            // otherwise i0() is called. The same split comes before every container below.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            // These steps run in a fixed order: measure policy (g_2.f), locals (g_2.e), key hash
            // (g_2.i), then modifier (g_2.c). The key-hash step runs only when O is true or K()
            // differs from the hash read earlier. Every container in this file keeps this order.
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.Y(setLocals, composer, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                CompositionHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.c
            androidx.compose.runtime.c_2.Y(setModifier, composer, columnModifier)
            // The title row's modifier is V_2.e with 1.0f, and its policy pairs i_2.a with b_2.j.
            // Its last Q_2.a argument is 0, while the outer column's p_2.a call gets 54.
            val titleRowModifier = V_2.e(modifier, 1.0f)
            val startArrangement = androidx.compose.foundation.layout.i_2.a
            val verticalAlignment = androidx.compose.ui.b_2.j
            val titleRowPolicy = Q_2.a(startArrangement, verticalAlignment, composer, 0)
            val titleRowKeyHash = composerImpl.P
            val titleRowLocals = composerImpl.m()
            val titleRowMaterialized = androidx.compose.ui.a_2.d(composer, titleRowModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, titleRowPolicy)
            androidx.compose.runtime.c_2.Y(setLocals, composer, titleRowLocals)
            if (composerImpl.O || composerImpl.K() != titleRowKeyHash) {
                CompositionHelpers.updateKeyHash(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.Y(setModifier, composer, titleRowMaterialized)
            val rowScope = U_2.a
            // The title text comes from the bluetooth_devices resource, and the style is field g
            // of the d1_2 read through k(f1_2.a). Branches 3 and 5 build the same title and differ
            // only in the string resource.
            val title = StringResources.stringResource(composer, R.string.bluetooth_devices)
            val typographyLocal = f1_2.a
            val titleStyle = ((composer as androidx.compose.runtime.m_2).k(typographyLocal) as d1_2).g
            val titlePadding = 16f
            // The value 16f reaches the text twice through nested c_2.q calls: the inner call gets
            // it as its first value, the outer one as its fourth.
            R0.b(
                title, androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.q(modifier, titlePadding, 0.0f,
                    0.0f, 0.0f, 14), 0.0f, 0.0f, 0.0f, titlePadding, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            // The last child of the title row is rowScope.b(modifier, 1.0f, true) passed to c_2.c.
            // The p(true) that follows pairs with the title row's Z().
            androidx.compose.foundation.layout.c_2.c(composer, rowScope.b(modifier, 1.0f, true))
            composerImpl.p(true)
            val centerHorizontally = androidx.compose.ui.b_2.m
            val listModifier = androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
            // The list and the bottom button share the same onDismiss instance taken from
            // captures2.
            val devices = this.captures as com.quanoria.android.barometer.databluetooth.BluetoothDevices
            val devicesChanged = composerImpl.h(devices)
            val onDismiss = captures2 as Callback
            // The non-short-circuit or makes h(devices), f(onDismiss) and f(onSelect) all run on
            // every pass. The number of calls is therefore the same whatever each one returns.
            val dismissChanged = devicesChanged or composerImpl.f(onDismiss)
            val onSelect = captures3 as ValueCallback
            val changed = dismissChanged or composerImpl.f(onSelect)
            // The value from K() is reused unless changed is true or it equals h_2.a. In that case
            // a new IndexedListContent(devices, 8, onDismiss, onSelect) is built and handed to
            // f0(). For example, if only onSelect changes, changed becomes true and the content is
            // rebuilt around the new callback.
            var listContent = composerImpl.K()
            val empty = androidx.compose.runtime.h_2.a
            if (changed || listContent == empty) {
                listContent = lambdas.IndexedListContent(devices, 8, onDismiss, onSelect)
                composerImpl.f0(listContent)
            }
            // The list gets listModifier (c_2.q with 8f in the second slot), b_2.m and the cached
            // content cast to ValueCallback. A cached value of another type would fail that cast.
            androidx.compose.foundation.lazy.a_2.a(
                listModifier, null, null, false, null, centerHorizontally, null, false, listContent as ValueCallback, composer,
                196614, 222
            )
            // The bottom row uses V_2.e with 1.0f over c_2.q with 24f in the second slot, arranged
            // with i_2.b. Its last Q_2.a argument is 6, while the title row's is 0.
            val buttonRowModifier = V_2.e(androidx.compose.foundation.layout.c_2.q(modifier, 0.0f, 24f, 0.0f, 0.0f, 13), 1.0f)
            val buttonRowPolicy = Q_2.a(androidx.compose.foundation.layout.i_2.b, verticalAlignment, composer, 6)
            val buttonRowKeyHash = composerImpl.P
            val buttonRowLocals = composerImpl.m()
            val buttonRowMaterialized = androidx.compose.ui.a_2.d(composer, buttonRowModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, buttonRowPolicy)
            androidx.compose.runtime.c_2.Y(setLocals, composer, buttonRowLocals)
            if (composerImpl.O || composerImpl.K() != buttonRowKeyHash) {
                CompositionHelpers.updateKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.Y(setModifier, composer, buttonRowMaterialized)
            // The button lambda depends only on onDismiss, so only f(onDismiss) is checked.
            // CallbackLambda(12, onDismiss) is rebuilt when that check is true or the read value
            // equals h_2.a.
            val onDismissChanged = composerImpl.f(onDismiss)
            var onButtonClick = composerImpl.K()
            if (onDismissChanged || onButtonClick == empty) {
                onButtonClick = com.quanoria.android.barometer.datasource.CallbackLambda(12, onDismiss)
                composerImpl.f0(onButtonClick)
            }
            // The button content is the shared BleComposables.buttonContent value, so nothing is
            // cached for it here.
            androidx.compose.material3.e_2.g(
                onButtonClick as Callback, null, false, null, null, null, null, null, null,
                com.quanoria.android.barometer.datasource.ble.BleComposables.buttonContent, composer, 805306368, 510
            )
            // These two p(true) calls pair with the bottom row's Z() and then the outer column's
            // Z(), innermost first.
            composerImpl.p(true)
            composerImpl.p(true)
        }
        // Both paths return kotlin.Unit, so invoke can return this result directly for count 9.
        return kotlin.Unit
    }

    /**
     * Dispatches on count: 0 to 9 pick a fixed layout, and any other value, negative ones
     * included, reaches the else branch. Each branch casts only the captures it uses, at the point
     * of use, and returns Unit as Any. For example, count 4 needs captures to be a UiState,
     * captures2 a HistoryData and captures3 a Callback.
     */
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any {
        // Values used by several branches are read once up front. first, second and third are
        // plain aliases of the three captures fields.
        val rectangleShape = F_2.a
        val modifier = androidx.compose.ui.Modifier
        val empty = androidx.compose.runtime.h_2.a
        val unitValue = kotlin.Unit
        val first = captures
        val third = captures3
        val second = captures2
        when (count) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                val changed = changedArg as Int
                // The guard runs before any capture is cast, so a pass that takes it never touches
                // the captures.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return unitValue
                    }
                }
                // v0_2.a gets two composable lambdas made through f_2.b, each with its own fixed
                // key. One wraps WebPageTopBarLambda(1, first as Boolean, second as
                // WebPageActivity), and the other wraps TitleContentLambda(third as String, 0).
                v0_2.a(
                    null,
                    androidx.compose.runtime.internal.f_2.b(
                        -1158666471,
                        webpage.WebPageTopBarLambda(1, first as Boolean, second as WebPageActivity), composer
                    ), null, null, null, 0, 0L, 0L, null,
                    androidx.compose.runtime.internal.f_2.b(775452910, TitleContentLambda(third as String, 0), composer), composer,
                    805306416, 509
                )
                return unitValue
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changedArg as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return unitValue
                    }
                }
                // Branch 1 draws a column using i_2.g(8f) as its arrangement and c_2.o with 12f.
                // Inside it are two full-width buttons that share onDismiss, which comes from
                // captures2.
                val spacing = androidx.compose.foundation.layout.i_2.g(8f)
                val padded = androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, 12f, 1)
                val columnPolicy = androidx.compose.foundation.layout.p_2.a(spacing, androidx.compose.ui.b_2.m, composer, 6)
                val composerImpl = composer as androidx.compose.runtime.m_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.d(composer, padded)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, columnLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    CompositionHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, columnModifier)
                // captures is the first button's action and captures3 the second's. Each is
                // wrapped with onDismiss in a ConfirmActionLambda, with index 0 for the first and
                // 1 for the second.
                val onFirstAction = first as Callback
                val firstChanged = composerImpl.f(onFirstAction)
                val onDismiss = second as Callback
                // Both f() checks run on each pass. If either is true, or the read value equals
                // h_2.a, a fresh ConfirmActionLambda is built and stored through f0().
                val changed = firstChanged or composerImpl.f(onDismiss)
                var onFirstClick = composerImpl.K()
                if (changed || onFirstClick == empty) {
                    onFirstClick = com.quanoria.android.apps.history.ConfirmActionLambda(onFirstAction, onDismiss, 0)
                    composerImpl.f0(onFirstClick)
                }
                androidx.compose.material3.e_2.b(
                    onFirstClick as Callback, V_2.e(modifier, 1.0f), false, null, null, null, null, null,
                    null, com.quanoria.android.apps.history.HistoryComposables.firstButtonContent, composer, 805306416, 508
                )
                val onSecondAction = third as Callback
                // The second button repeats the check for its own pair, so f(onDismiss) runs twice
                // in this branch.
                val secondChanged = composerImpl.f(onSecondAction) or composerImpl.f(onDismiss)
                var onSecondClick = composerImpl.K()
                if (secondChanged || onSecondClick == empty) {
                    onSecondClick = com.quanoria.android.apps.history.ConfirmActionLambda(onSecondAction, onDismiss, 1)
                    composerImpl.f0(onSecondClick)
                }
                androidx.compose.material3.e_2.b(
                    onSecondClick as Callback, V_2.e(modifier, 1.0f), false, null, null, null, null, null,
                    null, com.quanoria.android.apps.history.HistoryComposables.secondButtonContent, composer, 805306416, 508
                )
                // This single p(true) pairs with the branch's one Z().
                composerImpl.p(true)
                return unitValue
            }
            2 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changedArg as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return unitValue
                    }
                }
                // Branch 2 draws one image: captures is an ImageItem, captures2 a Context and
                // captures3 a Y_2 state. A null path gives a null uri, which is still passed on.
                // For example, an item with a null path and caption "x" calls UriImage with uri
                // null and caption "x".
                val item = first as media.ImageItem
                val path = item.path
                val uri: Uri?
                if (path != null) {
                    uri = fileprovider.FileUris.uriForPath(second as Context, path)
                } else {
                    uri = null
                }
                val composerImpl = composer as androidx.compose.runtime.m_2
                // This cached lambda has no f() check. StateActionLambda(4, third) is built only
                // when the read value equals h_2.a, and the stored one is reused after that.
                var onClick = composerImpl.K()
                if (onClick == empty) {
                    onClick = com.quanoria.android.apps.map.StateActionLambda(4, third as Y_2<Any?>)
                    composerImpl.f0(onClick)
                }
                // UriImage takes 384, the click lambda, the uri, the composer, null and the
                // caption, in that order. composerImpl is the same object as composer, only with a
                // different type.
                ActionButtonComposables.UriImage(384, onClick as Callback, uri, composerImpl, null, item.caption)
                return unitValue
            }
            3 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changedArg as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return unitValue
                    }
                }
                // Branch 3 builds a distance-unit sheet shaped like renderBluetoothContent. It has
                // the same background, the same 20f, 28f, 20f, 12f padding arguments and the same
                // title row, with by_distance as the title resource. Its body is a column of eight
                // buttons separated by seven e_2.d calls, followed by a bottom button row.
                val rootModifier = androidx.compose.ui.Modifier
                val background = androidx.compose.foundation.d_2.f(rootModifier, v_2.b(0.3f, v_2.e), rectangleShape)
                val horizontalPadding = 20f
                val padded = androidx.compose.foundation.layout.c_2.p(background, horizontalPadding, 28f, horizontalPadding, 12f)
                val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.e,
                    androidx.compose.ui.b_2.n, composer, 54
                )
                val composerImpl = composer as androidx.compose.runtime.m_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.d(composer, padded)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, columnPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.Y(setLocals, composer, columnLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    CompositionHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.c_2.Y(setModifier, composer, columnModifier)
                val titleRowModifier = V_2.e(rootModifier, 1.0f)
                val startArrangement = androidx.compose.foundation.layout.i_2.a
                val verticalAlignment = androidx.compose.ui.b_2.j
                val titleRowPolicy = Q_2.a(startArrangement, verticalAlignment, composer, 0)
                val titleRowKeyHash = composerImpl.P
                val titleRowLocals = composerImpl.m()
                val titleRowMaterialized = androidx.compose.ui.a_2.d(composer, titleRowModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, titleRowPolicy)
                androidx.compose.runtime.c_2.Y(setLocals, composer, titleRowLocals)
                if (composerImpl.O || composerImpl.K() != titleRowKeyHash) {
                    CompositionHelpers.updateKeyHash(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(setModifier, composer, titleRowMaterialized)
                val rowScope = U_2.a
                val title = StringResources.stringResource(composer, R.string.by_distance)
                val typographyLocal = f1_2.a
                val titleStyle = ((composer as androidx.compose.runtime.m_2).k(typographyLocal) as d1_2).g
                val titlePadding = 16f
                R0.b(
                    title, androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.q(rootModifier, titlePadding,
                        0.0f, 0.0f, 0.0f, 14), 0.0f, 0.0f, 0.0f, titlePadding, 7), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                )
                androidx.compose.foundation.layout.c_2.c(composer, rowScope.b(rootModifier, 1.0f, true))
                // This p(true) pairs with the title row's Z(). The options column opened next is
                // paired by the p(true) after the eighth button.
                composerImpl.p(true)
                // The options column uses i_2.c and b_2.m with the bare Modifier. Its only spacing
                // comes from each button's own c_2.o value of 4f.
                val optionsPolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.c,
                    androidx.compose.ui.b_2.m, composer, 0
                )
                val optionsKeyHash = composerImpl.P
                val optionsLocals = composerImpl.m()
                val optionsMaterialized = androidx.compose.ui.a_2.d(composer, rootModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, optionsPolicy)
                androidx.compose.runtime.c_2.Y(setLocals, composer, optionsLocals)
                if (composerImpl.O || composerImpl.K() != optionsKeyHash) {
                    CompositionHelpers.updateKeyHash(optionsKeyHash, composerImpl, optionsKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(setModifier, composer, optionsMaterialized)
                // captures is the dismiss callback, captures2 the ValueCallback that receives the
                // chosen unit, and captures3 the current distance Unit passed to each
                // UnitOptionContent.
                val onDismiss = first as Callback
                val dismissChanged = composerImpl.f(onDismiss)
                val onUnitSelected = second as ValueCallback
                val firstChanged = dismissChanged or composerImpl.f(onUnitSelected)
                var firstAction = composerImpl.K()
                if (firstChanged || firstAction == empty) {
                    // Each button's action is UnitSelectAction(onDismiss, onUnitSelected, index).
                    // In order, the eight buttons pass action indices 5, 0, 1, 2, 3, 4, 6 and 7,
                    // while the content lambdas of buttons two to eight pass 0 to 6. Reordering
                    // the buttons must move each action index together with its own content index.
                    firstAction = com.quanoria.android.apps.settings.UnitSelectAction(onDismiss, onUnitSelected, 5)
                    composerImpl.f0(firstAction)
                }
                val firstOnClick = firstAction as Callback
                val fullWidth = V_2.e(rootModifier, 1.0f)
                val optionPadding = 4f
                // The first button's content is the fixed SettingsComposables.firstOptionContent,
                // so it does not read distanceUnit.
                androidx.compose.material3.e_2.g(
                    firstOnClick, androidx.compose.foundation.layout.c_2.o(fullWidth, 0.0f, optionPadding, 1),
                    false, null, null, null, null, null, null, com.quanoria.android.apps.settings.SettingsComposables.firstOptionContent, composer,
                    805306416, 508
                )
                androidx.compose.material3.e_2.d(null, 0.0f, 0L, composer, 0, 7)
                // Each button repeats the same call sequence: f(onDismiss), f(onUnitSelected), its
                // own K() read, and then f0() only when the action is rebuilt.
                val secondChanged = composerImpl.f(onDismiss) or composerImpl.f(onUnitSelected)
                var secondAction = composerImpl.K()
                if (secondChanged || secondAction == empty) {
                    secondAction = com.quanoria.android.apps.settings.UnitSelectAction(onDismiss, onUnitSelected, 0)
                    composerImpl.f0(secondAction)
                }
                val distanceUnit = third as Unit
                // UnitOptionContent gets distanceUnit and the option index. It is wrapped by f_2.b
                // with a key that differs for each button, so the seven wrappers use seven
                // distinct keys.
                androidx.compose.material3.e_2.g(
                    secondAction as Callback,
                    androidx.compose.foundation.layout.c_2.o(V_2.e(rootModifier, 1.0f), 0.0f, optionPadding, 1), false, null, null,
                    null, null, null, null,
                    androidx.compose.runtime.internal.f_2.b(
                        -1806375487,
                        com.quanoria.android.apps.settings.UnitOptionContent(distanceUnit, 0), composer
                    ), composer, 805306416, 508
                )
                androidx.compose.material3.e_2.d(null, 0.0f, 0L, composer, 0, 7)
                val thirdChanged = composerImpl.f(onDismiss) or composerImpl.f(onUnitSelected)
                var thirdAction = composerImpl.K()
                if (thirdChanged || thirdAction == empty) {
                    thirdAction = com.quanoria.android.apps.settings.UnitSelectAction(onDismiss, onUnitSelected, 1)
                    composerImpl.f0(thirdAction)
                }
                androidx.compose.material3.e_2.g(
                    thirdAction as Callback,
                    androidx.compose.foundation.layout.c_2.o(V_2.e(rootModifier, 1.0f), 0.0f, optionPadding, 1), false, null, null,
                    null, null, null, null,
                    androidx.compose.runtime.internal.f_2.b(
                        -1093177568,
                        com.quanoria.android.apps.settings.UnitOptionContent(distanceUnit, 1), composer
                    ), composer, 805306416, 508
                )
                androidx.compose.material3.e_2.d(null, 0.0f, 0L, composer, 0, 7)
                val fourthChanged = composerImpl.f(onDismiss) or composerImpl.f(onUnitSelected)
                var fourthAction = composerImpl.K()
                if (fourthChanged || fourthAction == empty) {
                    fourthAction = com.quanoria.android.apps.settings.UnitSelectAction(onDismiss, onUnitSelected, 2)
                    composerImpl.f0(fourthAction)
                }
                androidx.compose.material3.e_2.g(
                    fourthAction as Callback,
                    androidx.compose.foundation.layout.c_2.o(V_2.e(rootModifier, 1.0f), 0.0f, optionPadding, 1), false, null, null,
                    null, null, null, null,
                    androidx.compose.runtime.internal.f_2.b(
                        -379979649,
                        com.quanoria.android.apps.settings.UnitOptionContent(distanceUnit, 2), composer
                    ), composer, 805306416, 508
                )
                androidx.compose.material3.e_2.d(null, 0.0f, 0L, composer, 0, 7)
                val fifthChanged = composerImpl.f(onDismiss) or composerImpl.f(onUnitSelected)
                var fifthAction = composerImpl.K()
                if (fifthChanged || fifthAction == empty) {
                    fifthAction = com.quanoria.android.apps.settings.UnitSelectAction(onDismiss, onUnitSelected, 3)
                    composerImpl.f0(fifthAction)
                }
                androidx.compose.material3.e_2.g(
                    fifthAction as Callback,
                    androidx.compose.foundation.layout.c_2.o(V_2.e(rootModifier, 1.0f), 0.0f, optionPadding, 1), false, null, null,
                    null, null, null, null,
                    androidx.compose.runtime.internal.f_2.b(
                        333218270,
                        com.quanoria.android.apps.settings.UnitOptionContent(distanceUnit, 3), composer
                    ), composer, 805306416, 508
                )
                androidx.compose.material3.e_2.d(null, 0.0f, 0L, composer, 0, 7)
                val sixthChanged = composerImpl.f(onDismiss) or composerImpl.f(onUnitSelected)
                var sixthAction = composerImpl.K()
                if (sixthChanged || sixthAction == empty) {
                    sixthAction = com.quanoria.android.apps.settings.UnitSelectAction(onDismiss, onUnitSelected, 4)
                    composerImpl.f0(sixthAction)
                }
                androidx.compose.material3.e_2.g(
                    sixthAction as Callback,
                    androidx.compose.foundation.layout.c_2.o(V_2.e(rootModifier, 1.0f), 0.0f, optionPadding, 1), false, null, null,
                    null, null, null, null,
                    androidx.compose.runtime.internal.f_2.b(
                        1046416189,
                        com.quanoria.android.apps.settings.UnitOptionContent(distanceUnit, 4), composer
                    ), composer, 805306416, 508
                )
                androidx.compose.material3.e_2.d(null, 0.0f, 0L, composer, 0, 7)
                val seventhChanged = composerImpl.f(onDismiss) or composerImpl.f(onUnitSelected)
                var seventhAction = composerImpl.K()
                if (seventhChanged || seventhAction == empty) {
                    // Here the action index is 6 while the content index just below is 5. The
                    // eighth button likewise pairs action 7 with content 6, and action index 5
                    // belongs to the first button.
                    seventhAction = com.quanoria.android.apps.settings.UnitSelectAction(onDismiss, onUnitSelected, 6)
                    composerImpl.f0(seventhAction)
                }
                androidx.compose.material3.e_2.g(
                    seventhAction as Callback,
                    androidx.compose.foundation.layout.c_2.o(V_2.e(rootModifier, 1.0f), 0.0f, optionPadding, 1), false, null, null,
                    null, null, null, null,
                    androidx.compose.runtime.internal.f_2.b(
                        1759614108,
                        com.quanoria.android.apps.settings.UnitOptionContent(distanceUnit, 5), composer
                    ), composer, 805306416, 508
                )
                androidx.compose.material3.e_2.d(null, 0.0f, 0L, composer, 0, 7)
                val eighthChanged = composerImpl.f(onDismiss) or composerImpl.f(onUnitSelected)
                var eighthAction = composerImpl.K()
                if (eighthChanged || eighthAction == empty) {
                    eighthAction = com.quanoria.android.apps.settings.UnitSelectAction(onDismiss, onUnitSelected, 7)
                    composerImpl.f0(eighthAction)
                }
                androidx.compose.material3.e_2.g(
                    eighthAction as Callback,
                    androidx.compose.foundation.layout.c_2.o(V_2.e(rootModifier, 1.0f), 0.0f, optionPadding, 1), false, null, null,
                    null, null, null, null,
                    androidx.compose.runtime.internal.f_2.b(
                        -1822155269,
                        com.quanoria.android.apps.settings.UnitOptionContent(distanceUnit, 6), composer
                    ), composer, 805306416, 508
                )
                // This p(true) pairs with the options column's Z() and ends the eight-button body
                // before the bottom row starts.
                composerImpl.p(true)
                val buttonRowModifier = V_2.e(androidx.compose.foundation.layout.c_2.q(rootModifier, 0.0f, 24f, 0.0f, 0.0f, 13), 1.0f)
                val buttonRowPolicy = Q_2.a(androidx.compose.foundation.layout.i_2.b, verticalAlignment, composer, 6)
                val buttonRowKeyHash = composerImpl.P
                val buttonRowLocals = composerImpl.m()
                val buttonRowMaterialized = androidx.compose.ui.a_2.d(composer, buttonRowModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, buttonRowPolicy)
                androidx.compose.runtime.c_2.Y(setLocals, composer, buttonRowLocals)
                if (composerImpl.O || composerImpl.K() != buttonRowKeyHash) {
                    CompositionHelpers.updateKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(setModifier, composer, buttonRowMaterialized)
                val buttonChanged = composerImpl.f(onDismiss)
                var onButtonClick = composerImpl.K()
                if (buttonChanged || onButtonClick == empty) {
                    // The bottom button's lambda is IndexedCallbackLambda(16, onDismiss). It is
                    // rebuilt only when f(onDismiss) is true or the read value equals h_2.a, and
                    // its content is SettingsComposables.buttonContent.
                    onButtonClick = actions.IndexedCallbackLambda(16, onDismiss)
                    composerImpl.f0(onButtonClick)
                }
                androidx.compose.material3.e_2.g(
                    onButtonClick as Callback, null, false, null, null, null, null, null, null,
                    com.quanoria.android.apps.settings.SettingsComposables.buttonContent, composer, 805306368, 510
                )
                // These two p(true) calls pair with the bottom row and then the outer column. That
                // leaves this branch with four Z() calls and four p(true) calls.
                composerImpl.p(true)
                composerImpl.p(true)
                return unitValue
            }
            4 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changedArg as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return unitValue
                    }
                }
                // Branch 4 passes straight through to ContentScreen, with captures as UiState,
                // captures2 as HistoryData and captures3 as Callback. It caches nothing and opens
                // no container of its own.
                val historyData = second as model.HistoryData
                ActionButtonComposables.ContentScreen(
                    first as UiState, false, null, null, null, null, historyData, third as Callback, null, true, composer,
                    3504, 6, 624
                )
                return unitValue
            }
            5 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if (((changedArg as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return unitValue
                    }
                }
                // Branch 5 builds the speed-unit sheet with the same outer column and title row as
                // branch 3 and speed_unit as the title. Its options come from SpeedUnit.entries
                // rather than being listed by hand.
                val rootModifier = androidx.compose.ui.Modifier
                val background = androidx.compose.foundation.d_2.f(rootModifier, v_2.b(0.3f, v_2.e), rectangleShape)
                val horizontalPadding = 20f
                val padded = androidx.compose.foundation.layout.c_2.p(background, horizontalPadding, 28f, horizontalPadding, 12f)
                val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.e,
                    androidx.compose.ui.b_2.n, composer, 54
                )
                val composerImpl = composer as androidx.compose.runtime.m_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.d(composer, padded)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, columnPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.Y(setLocals, composer, columnLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    CompositionHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.c_2.Y(setModifier, composer, columnModifier)
                val titleRowModifier = V_2.e(rootModifier, 1.0f)
                val startArrangement = androidx.compose.foundation.layout.i_2.a
                val verticalAlignment = androidx.compose.ui.b_2.j
                val titleRowPolicy = Q_2.a(startArrangement, verticalAlignment, composer, 0)
                val titleRowKeyHash = composerImpl.P
                val titleRowLocals = composerImpl.m()
                val titleRowMaterialized = androidx.compose.ui.a_2.d(composer, titleRowModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, titleRowPolicy)
                androidx.compose.runtime.c_2.Y(setLocals, composer, titleRowLocals)
                if (composerImpl.O || composerImpl.K() != titleRowKeyHash) {
                    CompositionHelpers.updateKeyHash(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(setModifier, composer, titleRowMaterialized)
                val rowScope = U_2.a
                val title = StringResources.stringResource(composer, R.string.speed_unit)
                val typographyLocal = f1_2.a
                val titleStyle = ((composer as androidx.compose.runtime.m_2).k(typographyLocal) as d1_2).g
                val titlePadding = 16f
                R0.b(
                    title, androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.q(rootModifier, titlePadding,
                        0.0f, 0.0f, 0.0f, 14), 0.0f, 0.0f, 0.0f, titlePadding, 7), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                )
                androidx.compose.foundation.layout.c_2.c(composer, rowScope.b(rootModifier, 1.0f, true))
                composerImpl.p(true)
                val optionsPolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.c,
                    androidx.compose.ui.b_2.m, composer, 0
                )
                val optionsKeyHash = composerImpl.P
                val optionsLocals = composerImpl.m()
                val optionsMaterialized = androidx.compose.ui.a_2.d(composer, rootModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(setMeasurePolicy, composer, optionsPolicy)
                androidx.compose.runtime.c_2.Y(setLocals, composer, optionsLocals)
                if (composerImpl.O || composerImpl.K() != optionsKeyHash) {
                    CompositionHelpers.updateKeyHash(optionsKeyHash, composerImpl, optionsKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(setModifier, composer, optionsMaterialized)
                // V(541042457) is called before the loop and p(false) after it, so every call made
                // for the rows sits between that pair. The number of rows equals
                // SpeedUnit.entries.size.
                composerImpl.V(541042457)
                val onDismiss = first as Callback
                // One option row per speed unit, each followed by a divider
                for (speedUnit in SpeedUnit.entries) {
                    val dismissChanged = composerImpl.f(onDismiss)
                    // second is cast to ValueCallback on every iteration. A wrong type throws on
                    // the first entry, before any button for it is drawn.
                    val onUnitSelected = second as ValueCallback
                    // The ordinal is part of the check through d(speedUnit.ordinal), so the first
                    // entry calls d(0), the second d(1), and so on. IndexedSelectAction(onDismiss,
                    // 3, onUnitSelected, speedUnit) is rebuilt when any check is true or the read
                    // value equals h_2.a.
                    val changed = dismissChanged or composerImpl.f(onUnitSelected) or composerImpl.d(speedUnit.ordinal)
                    var onOptionClick = composerImpl.K()
                    if (changed || onOptionClick == empty) {
                        onOptionClick = lambdas.IndexedSelectAction(onDismiss, 3, onUnitSelected, speedUnit)
                        composerImpl.f0(onOptionClick)
                    }
                    // Each row's content wraps ContextContentLambda(5, speedUnit, third as
                    // Context) in f_2.b, with one fixed key for all rows. An e_2.d divider follows
                    // every row including the last, unlike branch 3, where the last button has
                    // none.
                    androidx.compose.material3.e_2.g(
                        onOptionClick as Callback,
                        androidx.compose.foundation.layout.c_2.o(V_2.e(rootModifier, 1.0f), 0.0f, 4f, 1), false, null,
                        null, null, null, null, null,
                        androidx.compose.runtime.internal.f_2.b(
                            1181998388, units.ContextContentLambda(5, speedUnit, third as Context),
                            composer
                        ), composer, 805306416, 508
                    )
                    androidx.compose.material3.e_2.d(null, 0.0f, 0L, composer, 0, 7)
                }
                // The order follows the nesting: p(false) first for V(541042457), then p(true) for
                // the options column's Z().
                composerImpl.p(false)
                composerImpl.p(true)
                val buttonRowModifier = V_2.e(androidx.compose.foundation.layout.c_2.q(rootModifier, 0.0f, 24f, 0.0f, 0.0f, 13), 1.0f)
                val buttonRowPolicy = Q_2.a(androidx.compose.foundation.layout.i_2.b, verticalAlignment, composer, 6)
                val buttonRowKeyHash = composerImpl.P
                val buttonRowLocals = composerImpl.m()
                val buttonRowMaterialized = androidx.compose.ui.a_2.d(composer, buttonRowModifier)
                // buttonRowFactory reads the same g_2.b as nodeFactory. The row repeats branch 3's
                // bottom-row layout, with IndexedDismissAction(2, onDismiss) as its click and
                // SettingsRowLambdas2.buttonContent as its content.
                val buttonRowFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(buttonRowFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, buttonRowPolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, buttonRowLocals)
                val setButtonRowKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != buttonRowKeyHash) {
                    CompositionHelpers.updateKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setButtonRowKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, buttonRowMaterialized)
                val buttonChanged = composerImpl.f(onDismiss)
                var onButtonClick = composerImpl.K()
                if (buttonChanged || onButtonClick == empty) {
                    onButtonClick = IndexedDismissAction(2, onDismiss)
                    composerImpl.f0(onButtonClick)
                }
                androidx.compose.material3.e_2.g(
                    onButtonClick as Callback, null, false, null, null, null, null, null, null, SettingsRowLambdas2.buttonContent,
                    composer, 805306368, 510
                )
                // These pair with the bottom row and the outer column. Together with the earlier
                // p(true) calls after the title row and after the loop, they match this branch's
                // four Z() calls.
                composerImpl.p(true)
                composerImpl.p(true)
                return unitValue
            }
            6 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if ((3 and (changedArg as Int)) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return unitValue
                    }
                }
                // Branch 6 makes a column from captures (a p_2) extended by j(V_2.c). The result
                // is then passed to d_2.s with d_2.p(composer), false and 14, and a single
                // SensorRow goes inside.
                val fillMaxSize = V_2.c
                val scrollable = androidx.compose.foundation.d_2.s(
                    (first as p_2).j(fillMaxSize), androidx.compose.foundation.d_2.p(composer),
                    false, 14
                )
                val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.i_2.c,
                    androidx.compose.ui.b_2.m, composer, 0
                )
                val composerImpl = composer as androidx.compose.runtime.m_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.d(composer, scrollable)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composer, columnPolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composer, columnLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    CompositionHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composer, columnModifier)
                // SensorRow gets the cadence_speed string, the bike_wheel drawable, captures3 as
                // its text and captures2 as its callback. These are the text and action given to
                // the three-argument constructor.
                com.quanoria.android.apps.settings.additionalsensors.SensorComposables.SensorRow(
                    StringResources.stringResource(composer, R.string.cadence_speed),
                    R.drawable.bike_wheel, third as String, second as Callback, null, composer, 0
                )
                composerImpl.p(true)
                return unitValue
            }
            7 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if ((3 and (changedArg as Int)) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return unitValue
                    }
                }
                // Branch 7 draws a box. captures and captures2 are Y_2 states passed to
                // StatePairLambda(first, second, 1), which is cached and handed to f_2.e with
                // V_2.c. captures3 must be a ComposableLambda.
                val fillMaxSize = V_2.c
                val composerImpl = composer as androidx.compose.runtime.m_2
                val firstState = first as Y_2<Any?>
                val firstChanged = composerImpl.f(firstState)
                val secondState = second as Y_2<Any?>
                // The draw lambda is rebuilt when f() returns true for either state or the read
                // value equals h_2.a. If both checks are false and the value is stored, the
                // existing StatePairLambda is kept.
                val changed = firstChanged or composerImpl.f(secondState)
                var drawBlock = composerImpl.K()
                if (changed || drawBlock == empty) {
                    drawBlock = com.quanoria.android.apps.camera.StatePairLambda(firstState, secondState, 1)
                    composerImpl.f0(drawBlock)
                }
                val drawModifier = androidx.compose.ui.draw.f_2.e(fillMaxSize, drawBlock as ValueCallback)
                // The box policy comes from m_2.e with b_2.a and false. This branch passes
                // composerImpl rather than composer to the node calls, but it is the same object
                // cast to m_2.
                val boxPolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = androidx.compose.ui.a_2.d(composerImpl, drawModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composerImpl, boxPolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composerImpl, boxLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    CompositionHelpers.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                // After the modifier is set, third is invoked with composerImpl and 0. Its calls
                // are therefore made between this box's Z() and p(true).
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composerImpl, boxModifier)
                (third as androidx.compose.runtime.internal.ComposableLambda).invoke(composerImpl, 0)
                composerImpl.p(true)
                return unitValue
            }
            8 -> {
                val composer = composerArg as androidx.compose.runtime.i_2
                if ((3 and (changedArg as Int)) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return unitValue
                    }
                }
                val verticalAlignment = androidx.compose.ui.b_2.j
                val composerImpl = composer as androidx.compose.runtime.m_2
                // Branch 8 wraps a row in V(-78880255) and holds two e_2.f icon buttons. The row
                // uses i_2.a with b_2.j and the bare Modifier.
                composerImpl.V(-78880255)
                val rowPolicy = Q_2.a(androidx.compose.foundation.layout.i_2.a, verticalAlignment, composerImpl, 0)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = androidx.compose.ui.a_2.d(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composerImpl, rowPolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composerImpl, rowLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    CompositionHelpers.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composerImpl, rowModifier)
                val firstIcon = androidx.compose.runtime.internal.f_2.b(
                    -1992971576,
                    PreviewSlotLambda(8), composerImpl
                )
                // The first icon button's click is captures2, and its content is
                // PreviewSlotLambda(8). With the five-argument constructor, this is the second
                // parameter.
                androidx.compose.material3.e_2.f(second as Callback, null, false, null, null, firstIcon, composerImpl, 196608, 30)
                val secondIcon = androidx.compose.runtime.internal.f_2.b(
                    688477183,
                    com.quanoria.android.apps.webcam.coredesignsystem.component.StateContentLambda(third as UiState, 6), composerImpl
                )
                // The second icon button's click is captures, the constructor's first parameter,
                // and its content is StateContentLambda built from the UiState in captures3.
                androidx.compose.material3.e_2.f(first as Callback, null, false, null, null, secondIcon, composerImpl, 196608, 30)
                // p(true) pairs with the row's Z(), then p(false) pairs with the earlier
                // V(-78880255), innermost first.
                composerImpl.p(true)
                composerImpl.p(false)
                return unitValue
            }
            // Count 9 goes to renderBluetoothContent, which applies its own copy of the skip
            // guard.
            9 -> return renderBluetoothContent(composerArg, changedArg)
            else -> {
                // Every other count, for example 10 or -1, lands here: a content screen with
                // insets padding and three cached actions.
                val composer = composerArg as androidx.compose.runtime.i_2
                if ((3 and (changedArg as Int)) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    if (composerImpl.B()) {
                        composerImpl.O()
                        return unitValue
                    }
                }
                // The holder comes from b0_2.e(composer). Its field k and 16 build an F_2, which
                // d0.c applies to the bare Modifier, and the result becomes ContentScreen's fourth
                // argument.
                val insetsHolder = b0_2.e(composer)
                val insetsPadding = d0.c(modifier, androidx.compose.foundation.layout.F_2(insetsHolder.k, 16))
                val composerImpl = composer as androidx.compose.runtime.m_2
                // IndexedNoArgLambda(15) captures nothing, so it is built only when the read value
                // equals h_2.a and is not rebuilt after that.
                var noArgAction = composerImpl.K()
                if (noArgAction == empty) {
                    noArgAction = misc.IndexedNoArgLambda(15)
                    composerImpl.f0(noArgAction)
                }
                val firstAction = noArgAction as Callback
                val historyData = second as model.HistoryData
                // historyData is checked with f(). A true result, or a read value equal to h_2.a,
                // builds HistoryDataAction(historyData, 1) as the second action.
                val historyChanged = composerImpl.f(historyData)
                var historyAction = composerImpl.K()
                if (historyChanged || historyAction == empty) {
                    historyAction = com.quanoria.android.barometer.paddlespots.HistoryDataAction(historyData, 1)
                    composerImpl.f0(historyAction)
                }
                val secondAction = historyAction as Callback
                val onAction = third as Callback
                // captures3 is wrapped in CallbackLambda(15, onAction) rather than passed
                // directly. It is rebuilt only when f(onAction) is true or the read value equals
                // h_2.a; branch 9 uses the same class with 12.
                val actionChanged = composerImpl.f(onAction)
                var wrappedAction = composerImpl.K()
                if (actionChanged || wrappedAction == empty) {
                    wrappedAction = com.quanoria.android.barometer.datasource.CallbackLambda(15, onAction)
                    composerImpl.f0(wrappedAction)
                }
                val thirdAction = wrappedAction as Callback
                // ContentScreen gets captures as UiState, insetsPadding in the fourth slot and the
                // three cached actions in the sixth to eighth slots. Branch 4 instead puts
                // historyData itself in the seventh slot and leaves the fourth and sixth null.
                ActionButtonComposables.ContentScreen(
                    first as UiState, false, null, insetsPadding, null, firstAction, secondAction, thirdAction, null, true,
                    composerImpl, 1576368, 6, 544
                )
                return unitValue
            }
        }
    }
}
