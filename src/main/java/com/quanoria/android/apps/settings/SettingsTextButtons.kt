/*
 * Draws one short text label, or for one case fills a list, each time this three-argument callback
 * runs; which of the 30 branches runs depends only on the caseIndex given at construction, so one
 * class serves many call sites. In 29 branches the arguments are a T_2 value, the composer and an
 * Int flag word. Each of those branches either calls composer.O() when the flag test and
 * composer.B() both hold, or resolves a string resource and passes it to R0.b. Labels use one of
 * two fixed argument shapes, and case 27 instead copies a list into a BuilderHolder's builder.
 * Nothing besides caseIndex is stored, and every call returns Unit.
 */
package com.quanoria.android.apps.settings

import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import callbacks.ContentCallback
import com.telvilor.coreui.R
import app.settings.BuilderHolder
import lists.ActivityListModel
import app.media.StringResources

// Button contents for the settings dialogs; caseIndex selects which one is drawn.
class SettingsTextButtons(val caseIndex: Int) : ContentCallback {
    /**
     * The meaning of p1, p2 and p3 depends on the branch chosen by caseIndex. Every cast is
     * unchecked at compile time, so an argument of the wrong type, or a null, throws at the cast
     * before any label is drawn or any list is touched. The declared return type is Any, but every
     * branch falls through to the single Unit return at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // caseIndex is fixed for the life of the object, so a given instance always takes the same
        // branch. Values 0 to 28 each have their own branch, and any other value, including a
        // negative one, goes to the else branch.
        when (caseIndex) {
            0 -> {
                // The T_2 cast runs even though the value is not read afterwards, so a caller must
                // still pass a T_2 here. This holds for every label branch below.
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                // The flag word is read only for two bits: 0x10, which must be set, and 0x01,
                // which must be clear, for the skip path to be considered.
                val int = p3 as Int
                // Worked values: with int = 16, 16 and 0x11 gives 16, so B() is asked. With int =
                // 17 the mask gives 17, and with int = 0 it gives 0, so both go straight to
                // drawing. Because && short-circuits, B() is called only when the mask test
                // passes.
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    // On this path the label text is not looked up and R0.b is not called, so this
                    // call draws nothing new.
                    composer.O()
                } else {
                    // The option-label shape: the resolved string first, then a modifier from
                    // V_2.e applied to androidx.compose.ui.Modifier with 1.0f, h_2(3), the j field
                    // of the d1_2 that composer.k(f1_2.a) returns, and the trailing ints 48, 0 and
                    // 65020. The d1_2 cast throws if k returns another type. Cases 0–3, 5, 6,
                    // 8–10, 12–14, 16, 17, 20–22, 24 and 25 all use this exact list, so a change
                    // to one should be copied to all of them.
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.coordinatesType2), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Same flag test and option-label shape as case 0. Only the resource differs:
            // coordinatesType3.
            1 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.coordinatesType3), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Option label for coordinatesType4. Cases 0 to 3 show coordinatesType2 to
            // coordinatesType5 in order, so index n maps to coordinatesType(n+2).
            2 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.coordinatesType4), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Last of the coordinates labels, coordinatesType5. A new coordinates label would need
            // a new index, because 4 already draws the close text.
            3 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.coordinatesType5), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // First of the plain close labels. Cases 4, 7, 11, 15, 18, 19, 23 and 26 all draw
            // R.string.close with identical arguments, so any of those indices gives the same
            // result.
            4 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    // The plain-label shape: only the string and the composer are set. Every other
                    // argument is null or zero, with 0, 0 and 131070 as the trailing ints. Unlike
                    // the option shape, it reads nothing from composer.k.
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.close), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // Option label for R.string.advanced. Case 6 draws R.string.basic next to it.
            5 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.advanced), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Option label for R.string.basic, with the same flag test and argument list as case
            // 5.
            6 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.basic), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Plain close label, identical to case 4.
            7 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.close), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // Option label for R.string.nautical_miles. It starts the run 8 to 10, followed by
            // metric and imperial.
            8 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.nautical_miles), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Option label for R.string.metric. Case 24 draws the same resource with the same
            // arguments, so two indices give the same output.
            9 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.metric), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Option label for R.string.imperial, which case 25 duplicates exactly.
            10 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.imperial), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Plain close label, identical to case 4.
            11 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.close), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // Option label for R.string.most_accurate. Cases 12 to 14 draw most_accurate, balanced
            // and power_save in that order.
            12 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.most_accurate), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Option label for R.string.balanced, in the option-label shape.
            13 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.balanced), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Option label for R.string.power_save, the last of the 12 to 14 run.
            14 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.power_save), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Plain close label, identical to case 4.
            15 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.close), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // Option label for R.string.wifi_and_cellular. Case 17 draws wifi_only next to it.
            16 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.wifi_and_cellular), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Option label for R.string.wifi_only, in the option-label shape.
            17 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.wifi_only), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Plain close label. Cases 18 and 19 are consecutive and draw exactly the same thing.
            18 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.close), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // Plain close label, the same output as case 18.
            19 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.close), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // Option label for R.string.system_based. Cases 20 to 22 draw system_based, light and
            // dark in that order.
            20 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.system_based), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Option label for R.string.light, in the option-label shape.
            21 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.light), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Option label for R.string.dark, the last of the 20 to 22 run.
            22 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.dark), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Plain close label, identical to case 4.
            23 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.close), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // Option label for R.string.metric, the same call as case 9.
            24 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.metric), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Option label for R.string.imperial, the same call as case 10.
            25 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.imperial), V_2.e(androidx.compose.ui.Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, ((composer as androidx.compose.runtime.m_2).k(f1_2.a) as d1_2).j, composer, 48, 0, 65020)
                }
            }

            // Plain close label, identical to case 4.
            26 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.close), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            // The only branch that draws nothing and never touches a composer. It has no flag
            // test, so it runs in full on every call.
            27 -> {
                // The first argument must be a BuilderHolder, because its builder receives the
                // items.
                val model = p1 as BuilderHolder
                // The ActivityListModel cast is not read afterwards, but it still makes this
                // branch throw when the second argument is of another type.
                val activityListModel = p2 as ActivityListModel
                // The List<*> cast checks only that p3 is a List. The element types are not
                // checked at this point.
                val list = p3 as List<*>
                // The items are appended in the list's own order after whatever the builder
                // already holds. Calling this twice with the same list adds every item twice, and
                // an empty list leaves the builder unchanged.
                model.builder.addAll(list as Iterable<Any?>)
            }

            // Uses the flag test of the label branches, but draws R.string.buy_premium in the
            // plain-label shape rather than the option shape.
            28 -> {
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    // Only the resource differs from the close call in case 4, so the two labels
                    // get identical argument lists.
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, R.string.buy_premium), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            else -> {
                // The fallback for every caseIndex not matched above. It keeps the same
                // three-argument contract as the other label branches.
                val column = p1 as androidx.compose.foundation.layout.T_2
                val composer = p2 as androidx.compose.runtime.i_2
                val int = p3 as Int
                // The same skip rule applies here: for a flag word of 16 with B() true, the cancel
                // text is not drawn in this call.
                if (((int and 0x11) == 16) && ((composer as androidx.compose.runtime.m_2).B())) {
                    composer.O()
                } else {
                    // The cancel text is looked up in the R class of
                    // com.quanoria.android.apps.webcam.coredesignsystem, not the
                    // com.telvilor.coreui R imported above. Changing the import does not
                    // redirect this lookup.
                    androidx.compose.material3.R0.b(StringResources.stringResource(composer, com.quanoria.android.apps.webcam.coredesignsystem.R.string.cancel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
        // Reached by every branch, including case 27 and any skip path, so callers always get Unit
        // back and can rely on no other result.
        return kotlin.Unit
    }
}
