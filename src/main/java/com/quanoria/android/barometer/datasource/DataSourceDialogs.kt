package com.quanoria.android.barometer.datasource

import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.Q_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.j0_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.f0_2

import com.quanoria.android.apps.webcam.coredesignsystem.component.DataSourceCardContent
import extras.EmptyExtras
import extras.ViewModelExtras
import owners.OwnerLocals
import shapes.ShapeFactory

fun DataSourceDialog(
    visible: Boolean,
    enabled: Boolean,
    onDismiss: () -> Unit,
    modifier: androidx.compose.ui.p_2?,
    viewModel: DataSourceViewModel?,
    composer: androidx.compose.runtime.i_2?,
    changed: Int,
) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    composerImpl.X(-1299166340)
                    var dirty: Int
                    // Each parameter is compared only when the caller did not already report its
                    // state in the matching bits of changed.
                    if ((changed and 6) == 0) {
                        dirty = (if (composerImpl.g(visible)) 4 else 2) or changed
                    } else {
                        dirty = changed
                    }
    
                    if ((changed and 0x30) == 0) {
                        dirty = dirty or if (composerImpl.g(enabled)) 32 else 16
                    }
    
                    if ((changed and 0x180) == 0) {
                        dirty = dirty or if (composerImpl.h(onDismiss)) 256 else 128
                    }
    
                    if ((changed and 0x6000) == 0) {
                        // The view model slot is always marked as using its default, so it is
                        // resolved below rather than compared.
                        dirty = dirty or 8192
                    }
        val currentModifier: androidx.compose.ui.p_2?
        val currentViewModel: DataSourceViewModel?
        if ((dirty and 0x2093) == 8338 && composerImpl.B()) {
            composerImpl.O()
            currentModifier = modifier
            currentViewModel = viewModel
        } else {
            composerImpl.Q()
            val defaultsDirty: Int
            // On recomposition without defaults applying, the earlier modifier and view model are
            // kept instead of creating a new view model.
            if ((changed and 1) != 0 && !composerImpl.z()) {
                composerImpl.O()
                currentModifier = modifier
                currentViewModel = viewModel
                defaultsDirty = dirty and 0xe000.inv()
            } else {
                val defaultModifier = androidx.compose.ui.Modifier
                composerImpl.W(1890788296)
                // A view model owner must be present in the composition; without one this throws
                // rather than creating an unowned view model.
                val owner: f0_2 = OwnerLocals.current(composerImpl) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory: b0_2 = com.facebook.appevents.g_2.n(owner, composerImpl)
                composerImpl.W(1729797275)
                // Owners that supply default creation extras pass them on; others get the empty
                // extras.
                val extras: ViewModelExtras = if (owner is androidx.lifecycle.k_2) owner.defaultViewModelCreationExtras else EmptyExtras.instance
                val created: Z_2 = org.osmdroid.tileprovider.modules.c_2.I(DataSourceViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.p(false)
                composerImpl.p(false)
                currentViewModel = created as DataSourceViewModel
                defaultsDirty = dirty and 0xe000.inv()
                currentModifier = defaultModifier
            }
            composerImpl.q()
            // When hidden, nothing is composed and the restart lambda is registered so the dialog
            // recomposes once it becomes visible.
            if (!visible) {
                val scope: j0_2? = composerImpl.t()
                scope?.d = SourceToggleContent(visible, enabled, onDismiss, currentModifier, currentViewModel, changed, 0)
                return
            }
            val selectedSource = androidx.lifecycle.compose.a_2.a(currentViewModel!!.selectedSource, composerImpl)
            // The two presented flags are remembered across recompositions and start false, so
            // both setup dialogs are closed on first show.
            var remembered = composerImpl.K()
    
            val empty = androidx.compose.runtime.h_2.a
            val policy = Q_2.f
            if (remembered == empty) {
                remembered = androidx.compose.runtime.c_2.P(false, policy)
                composerImpl.f0(remembered)
            }
            val isBluetoothPresented = remembered as Y_2<Boolean>
            var rememberedTcpNmea = composerImpl.K()
            if (rememberedTcpNmea == empty) {
                rememberedTcpNmea = androidx.compose.runtime.c_2.P(false, policy)
                composerImpl.f0(rememberedTcpNmea)
            }
            val isTcpNmeaPresented = rememberedTcpNmea as Y_2<Boolean>
            // The option list is shown only while neither connection setup dialog is open.
            val optionsVisible = !(isBluetoothPresented.value as Boolean) && !(isTcpNmeaPresented.value as Boolean)
            val source = selectedSource.value as DataSource
            // The tap callback is rebuilt when the view model changes or onDismiss is reported
            // changed, so it never holds a stale view model or dismiss action.
            val invalid = composerImpl.h(currentViewModel) or ((defaultsDirty and 0x380) == 256)
            var onTap = composerImpl.K()
            if (invalid || onTap == empty) {
    
            val callback = DataSourceCallback(currentViewModel, onDismiss, isBluetoothPresented, isTcpNmeaPresented, 6)
    
                    composerImpl.f0(callback)
                    onTap = callback
            }
            DataSourceOptions(
                optionsVisible,
                enabled,
                source,
                onTap as (DataSource) -> Unit,
                onDismiss,
                null,
                composerImpl,
                (defaultsDirty and 0x70) or (0xe000 and (defaultsDirty shl 6))
            )
    
            val bluetoothVisible = isBluetoothPresented.value as Boolean
            // Shifts onDismiss's change bits into the second-parameter slot expected by both setup
            // dialogs.
            val dialogChanged = (defaultsDirty shr 3) and 0x70
                                        BluetoothDialogs.BluetoothSourceDialog(
                                            bluetoothVisible, onDismiss, null, null, composerImpl,
                                            dialogChanged
                                        )
            ConnectionDialog(
                isTcpNmeaPresented.value as Boolean, onDismiss, null, null, composerImpl,
                dialogChanged
            )
        }
        val scope: j0_2? = composerImpl.t()
        scope?.d = SourceToggleContent(visible, enabled, onDismiss, currentModifier, currentViewModel, changed, 1)
}

fun DataSourceOptions(
    visible: Boolean,
    enabled: Boolean,
    source: DataSource,
    onTap: (DataSource) -> Unit,
    onDismiss: () -> Unit,
    modifier: androidx.compose.ui.p_2?,
    composer: androidx.compose.runtime.i_2?,
    changed: Int,
) {
                    val composerImpl = composer as androidx.compose.runtime.m_2
                    composerImpl.X(134966065)
                    var dirty: Int
                    if ((changed and 6) == 0) {
                        dirty = (if (composerImpl.g(visible)) 4 else 2) or changed
                    } else {
                        dirty = changed
                    }
    
                    if ((changed and 0x30) == 0) {
                        dirty = dirty or if (composerImpl.g(enabled)) 32 else 16
                    }
    
                    if ((changed and 0x180) == 0) {
                        dirty = dirty or if (composerImpl.d(source.ordinal)) 256 else 128
                    }
    
                    if ((changed and 0xc00) == 0) {
                        dirty = dirty or if (composerImpl.h(onTap)) 2048 else 1024
                    }
    
                    if ((changed and 0x6000) == 0) {
                        dirty = dirty or if (composerImpl.h(onDismiss)) 16384 else 8192
                    }
                    // Marks the modifier as defaulted, so the dismiss card always uses the plain
                    // modifier.
                    dirty = dirty or 196608
        val currentModifier: androidx.compose.ui.p_2?
        if ((dirty and 74899) == 74898 && composerImpl.B()) {
            composerImpl.O()
            currentModifier = modifier
        } else {
            val defaultModifier = androidx.compose.ui.Modifier
            // A hidden option list composes nothing but still registers a restart lambda.
            if (!visible) {
                val scope: j0_2? = composerImpl.t()
                scope?.d = IntroSourceContent(visible, enabled, source, onTap, onDismiss, defaultModifier, changed, 0)
                return
            }
            val fillModifier = V_2.e(defaultModifier, 1.0f)
            val radius: Float = 12f
            val clipShape = ShapeFactory.create(radius)
    
                        val clipped = androidx.compose.ui.draw.f_2.b(fillModifier, clipShape)
            val semanticContainer = (composerImpl.k(androidx.compose.material3.s.a) as androidx.compose.material3.q_2).p
            val backgroundShape = ShapeFactory.create(radius)
            val cardModifier = androidx.compose.foundation.d_2.f(clipped, semanticContainer, backgroundShape)
            var dismissAction = composerImpl.K()
    
                        // The dismiss action is recreated only when onDismiss is reported changed,
                        // otherwise the remembered one is reused.
                        if ((dirty and 0xe000) == 16384 || dismissAction == androidx.compose.runtime.h_2.a) {
                dismissAction = RetryingAction(6, onDismiss)
                composerImpl.f0(dismissAction)
            }
            androidx.compose.material3.c_2.a(
                dismissAction as () -> Unit, cardModifier, null,
                androidx.compose.runtime.internal.f_2.b(-1550025349, DataSourceCardContent(enabled, onTap, source, onDismiss), composerImpl),
                composerImpl, 3072, 4
            )
            currentModifier = defaultModifier
        }
        val scope: j0_2? = composerImpl.t()
        scope?.d = IntroSourceContent(visible, enabled, source, onTap, onDismiss, currentModifier, changed, 1)
}

// Selects the tapped source, then dismisses for GPS or opens the setup dialog of the chosen connection.
private class DataSourceCallback(
    private val viewModel: DataSourceViewModel,
    private val onDismiss: () -> Unit,
    private val isBluetoothPresented: Y_2<Boolean>,
    private val isTcpNmeaPresented: Y_2<Boolean>,
    private val variant: Int,
) : (DataSource) -> Unit {

    override fun invoke(source: DataSource) {
        // The selection is stored first, so the setup dialogs opened next already see the chosen
        // source.
        viewModel.selectSource(source)
        when (source) {
            // GPS needs no setup, so the dialog closes at once; the other sources raise their
            // setup dialog flag, which hides the option list.
            DataSource.GPS -> onDismiss()
            DataSource.BLUETOOTH -> isBluetoothPresented.value = true
            DataSource.NMEA -> isTcpNmeaPresented.value = true
        }
    }
}
