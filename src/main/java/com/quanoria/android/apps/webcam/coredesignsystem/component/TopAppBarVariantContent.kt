package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.m_2
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.PairTextContent
import kotlin.Pair

// Actions content shared by the large (variant 0) and center aligned top app bars.
class TopAppBarVariantContent(
    icon: androidx.compose.ui.graphics.vector.f_2?,
    menuItems: List<Pair<String, () -> Unit>>?,
    onNavigate: () -> Unit,
    title: String,
    variant: Int
) : (Any?, Any?, Any?) -> Any {
    @JvmField val variant: Int = variant
    @JvmField val icon: androidx.compose.ui.graphics.vector.f_2? = icon
    @JvmField val menuItems: List<Pair<String, () -> Unit>>? = menuItems
    @JvmField val onNavigate: () -> Unit = onNavigate
    @JvmField val title: String = title

    /**
     * Both branches are the same logic with different group keys; variant 0 serves the large bar
     * and any other value the center aligned one.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val variant = this.variant
        val `$this$TopAppBar` = p1 as androidx.compose.foundation.layout.T_2
        val `$composer` = p2 as androidx.compose.runtime.i_2
        val `$changed` = p3 as Int
        when (variant) {
            0 -> {
                // 0x11 == 16 means the arguments are unchanged, so the body is skipped when the
                // composer permits it.
                if ((`$changed` and 0x11) == 16) {
                    val composer = `$composer` as m_2
                    if (composer.B()) {
                        composer.O()
                        return Unit
                    }
                }
                val icon = this.icon
                val title = this.title
                val navigationShown: Unit?
                if (icon == null) {
                    val composer = `$composer` as m_2
                    composer.V(940008394)
                    composer.p(false)
                    navigationShown = null
                } else {
                    val composer = `$composer` as m_2
                    composer.V(940008395)
                    val content2 = androidx.compose.runtime.internal.f_2.b(
                        1197092711,
                        NamedVectorIconContent(icon, title, 0),
                        composer
                    )
                    androidx.compose.material3.e_2.f(onNavigate, null, false, null, null, content2, composer, 196608, 30)
                    composer.p(false)
                    navigationShown = Unit
                }
                // Menu items are emitted only when no navigation icon was drawn, so a bar never
                // shows both.
                if (navigationShown == null) {
                    val composer = `$composer` as m_2
                    composer.V(940316194)
                    val menuItems = this.menuItems
                    if (menuItems == null) {
                        // Null menuItems still opens a group with a different key so the start/end
                        // group pairs stay balanced.
                        composer.V(940316193)
                    } else {
                        composer.V(940316194)
                        composer.V(-385308335)
                        // One icon button per pair: the first element is its text, the second its
                        // click action; an empty list emits nothing.
                        for (item in menuItems) {
                            androidx.compose.material3.e_2.f(
                                item.second,
                                null,
                                false,
                                null,
                                null,
                                androidx.compose.runtime.internal.f_2.b(
                                    1040053727,
                                    PairTextContent(item, title, 1),
                                    composer
                                ),
                                composer,
                                196608,
                                30
                            )
                        }
                        composer.p(false)
                    }
                    // Two closes match the outer group and the null-or-list group opened above;
                    // removing either unbalances the slot table.
                    composer.p(false)
                    composer.p(false)
                } else {
                    val composer = `$composer` as m_2
                    composer.V(-385319136)
                    composer.p(false)
                }
                return Unit
            }
            else -> {
                if ((`$changed` and 0x11) == 16) {
                    val composer = `$composer` as m_2
                    if (composer.B()) {
                        composer.O()
                        return Unit
                    }
                }
                val icon = this.icon
                val title = this.title
                val navigationShown: Unit?
                if (icon == null) {
                    val composer = `$composer` as m_2
                    composer.V(-1112131905)
                    composer.p(false)
                    navigationShown = null
                } else {
                    val composer = `$composer` as m_2
                    composer.V(-1112131904)
                    val content = androidx.compose.runtime.internal.f_2.b(
                        -1907354030,
                        NamedVectorIconContent(icon, title, 1),
                        composer
                    )
                    androidx.compose.material3.e_2.f(onNavigate, null, false, null, null, content, composer, 196608, 30)
                    composer.p(false)
                    navigationShown = Unit
                }
                if (navigationShown == null) {
                    val composer = `$composer` as m_2
                    composer.V(-1111824105)
                    val menuItems = this.menuItems
                    if (menuItems == null) {
                        composer.V(-1111824106)
                    } else {
                        composer.V(-1111824105)
                        composer.V(795419580)
                        for (item in menuItems) {
                            androidx.compose.material3.e_2.f(
                                item.second,
                                null,
                                false,
                                null,
                                null,
                                androidx.compose.runtime.internal.f_2.b(
                                    -1670176054,
                                    PairTextContent(item, title, 2),
                                    composer
                                ),
                                composer,
                                196608,
                                30
                            )
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                    composer.p(false)
                } else {
                    val composer = `$composer` as m_2
                    composer.V(795408779)
                    composer.p(false)
                }
                return Unit
            }
        }
    }
}
