/*
 * Supplies the content of many small composable slots through one function object whose
 * constructor argument picks the branch, so a caller creates ButtonContentLambda(n) and passes it
 * where a three-argument composable lambda is expected. On each call, invoke casts its second
 * argument to the Compose Composer and its third to the Int change flags. It then either skips the
 * group or emits the content for the chosen variant. Most variants emit one Material 3 Text whose
 * string comes from StringResources with that same composer. Variant 1 emits a Column of two
 * texts, variants 11 to 15 emit nothing, and every branch returns Unit. The variant is fixed at
 * construction, so one instance always takes the same branch on every call.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvilor.coreui.R

import resources.StringResources

/**
 * Content lambdas for buttons and map markers, merged into one class; [variant] selects the content.
 */
class ButtonContentLambda(val variant: Int) :
    (Any?, Any?, Any?) -> Any {
    /**
     * Dispatches on variant with no shared prologue, so each branch does its own casts. If
     * composer1 is not a Composer, or changed2 is null or not an Int, the branch throws
     * ClassCastException before anything is emitted. A variant outside 0 to 28, negative values
     * included, falls through to the else branch.
     */
    override fun invoke(
        scope1: Any?,
        composer1: Any?,
        changed2: Any?,
    ): Any =
        when (variant) {
            0 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                // Skips only when changed masked with 0x11 equals 16 and the composer reports that
                // it is skipping. For example, changed = 16 gives 16, so the group may be skipped.
                // changed = 17 gives 17 and changed = 0 gives 0, so the content is emitted again.
                // skipToGroupEnd moves the composer past the content emitted last time, so that
                // content stays on screen instead of vanishing.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows the buy_premium string with 6 dp of padding above and below, centred.
                    // Its style and weight come from theme values that consume reads at this point
                    // in composition, so a theme change here changes this label.
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.buy_premium,
                        ),
                        modifier =
                        Modifier.padding(
                            vertical = 6.dp,
                        ),
                        style = composer.consume(LocalTypography)
                            .h,
                        fontWeight = FontWeight.i,
                        textAlign = TextAlign.Center,
                    )
                }
                // Every branch ends in Unit so that the when expression has a value for the Any
                // return type. The caller gets Unit whether the content was emitted or skipped.
                Unit
            }

            1 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Column carries the 6 dp vertical padding, so the two texts are padded as
                    // a block rather than each text separately.
                    Column(
                        modifier = Modifier.padding(vertical = 6.dp),
                        verticalArrangement = Arrangement.c,
                        horizontalAlignment = Alignment.n,
                    ) {
                        // Inside the Column content, the composer captured from the enclosing
                        // branch is the one passed for the string lookup and the theme read.
                        androidx.compose.material3.Text(
                            text =
                            StringResources.stringResource(
                                composer,
                                R.string.watch_ad,
                            ),
                            modifier = Modifier,
                            style =
                            composer.consume(LocalTypography)
                                .h,
                            fontWeight = FontWeight.i,
                            textAlign = TextAlign.Center,
                        )
                        // The second line shows access_24_h with a different typography entry and
                        // no explicit fontWeight, so its weight is whatever that style gives.
                        androidx.compose.material3.Text(
                            text =
                            StringResources.stringResource(
                                composer,
                                R.string.access_24_h,
                            ),
                            modifier = Modifier,
                            style =
                            composer.consume(LocalTypography)
                                .i,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                Unit
            }

            2 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes only the text, so the modifier, style and alignment fall back to the
                    // defaults of Text and the ambient text style.
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.set,
                        ),
                    )
                }
                Unit
            }

            // Builds the same content as variant 2, but as a separate branch, so an edit to one
            // leaves the other as it is.
            3 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.set,
                        ),
                    )
                }
                Unit
            }

            4 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The string id comes from another package's R class, written out in full
                    // because the imported R belongs to coreui.
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            com.quanoria.android.apps.ads.lib.android.R.string.cameraPermissionRationale,
                        ),
                    )
                }
                Unit
            }

            5 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This cancel label comes from yet another package's R class. Variant 9 uses
                    // R.string.cancel from the imported coreui R, so the two cancel ids are
                    // distinct resources.
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            com.quanoria.android.apps.webcam.coredesignsystem.R.string.cancel,
                        ),
                    )
                }
                Unit
            }

            // Variants 6 and 7 differ only in the resource id, the gpx string here and the kml
            // string next, with the default Text styling.
            6 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.gpx,
                        ),
                    )
                }
                Unit
            }

            7 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.kml,
                        ),
                    )
                }
                Unit
            }

            // Variants 8, 10, 18, 25 and 28 each build the same plain close label on their own.
            // Changing the close text in one of them does not affect the rest.
            8 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.close,
                        ),
                    )
                }
                Unit
            }

            9 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the imported coreui cancel string, unlike variant 5.
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.cancel,
                        ),
                    )
                }
                Unit
            }

            10 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.close,
                        ),
                    )
                }
                Unit
            }

            // Map marker contents below are empty.
            11 -> {
                // With no else branch, a call that does not skip emits nothing at all, so the slot
                // renders empty. The skip check still runs, so a skippable call still passes
                // through skipToGroupEnd.
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same empty body as variant 11.
            12 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same empty body as variant 11.
            13 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same empty body as variant 11.
            14 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same empty body as variant 11, the last of the empty ones.
            15 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The two padding modifiers are chained, so the discard text gets 6 dp above
                    // and below and 32 dp on each side. This is the only branch that sets a color,
                    // reading it from LocalColorScheme alongside the typography.
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.discard,
                        ),
                        modifier =
                        Modifier.padding(
                            vertical = 6.dp,
                        ).padding(
                            horizontal = 32.dp,
                        ),
                        style = composer.consume(LocalTypography)
                            .k,
                        fontWeight = FontWeight.i,
                        color =
                        composer.consume(LocalColorScheme)
                            .w,
                    )
                }
                Unit
            }

            17 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Fills the width and centres the text, so the none string sits in the middle
                    // of its row. On a Text only as wide as its string, textAlign alone would show
                    // no visible change.
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.none,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = composer.consume(LocalTypography)
                            .j,
                        textAlign = TextAlign.Center,
                    )
                }
                Unit
            }

            18 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.close,
                        ),
                    )
                }
                Unit
            }

            19 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same content as variant 17, built in a separate branch.
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.none,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = composer.consume(LocalTypography)
                            .j,
                        textAlign = TextAlign.Center,
                    )
                }
                Unit
            }

            20 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variants 20 to 24 share the full-width centred layout of variant 17. They
                    // differ only in the every_* string they show, from every_1_min through
                    // every_hour.
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.every_1_min,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = composer.consume(LocalTypography)
                            .j,
                        textAlign = TextAlign.Center,
                    )
                }
                Unit
            }

            21 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.every_5_min,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = composer.consume(LocalTypography)
                            .j,
                        textAlign = TextAlign.Center,
                    )
                }
                Unit
            }

            22 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.every_15_min,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = composer.consume(LocalTypography)
                            .j,
                        textAlign = TextAlign.Center,
                    )
                }
                Unit
            }

            23 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.every_30_min,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = composer.consume(LocalTypography)
                            .j,
                        textAlign = TextAlign.Center,
                    )
                }
                Unit
            }

            24 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.every_hour,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = composer.consume(LocalTypography)
                            .j,
                        textAlign = TextAlign.Center,
                    )
                }
                Unit
            }

            25 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.close,
                        ),
                    )
                }
                Unit
            }

            26 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variants 26 and 27 reuse the full-width centred layout, with the
                    // chart_real_time and activity_time strings.
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.chart_real_time,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = composer.consume(LocalTypography)
                            .j,
                        textAlign = TextAlign.Center,
                    )
                }
                Unit
            }

            27 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.activity_time,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = composer.consume(LocalTypography)
                            .j,
                        textAlign = TextAlign.Center,
                    )
                }
                Unit
            }

            28 -> {
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.close,
                        ),
                    )
                }
                Unit
            }

            else -> {
                // Reached for variant 29 and for any other unlisted value, such as 40 or -1. It
                // shows coordinatesType1 in the full-width centred layout, so an unexpected index
                // still renders text instead of throwing.
                val composer = composer1 as Composer
                val changed = changed2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.Text(
                        text =
                        StringResources.stringResource(
                            composer,
                            R.string.coordinatesType1,
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = composer.consume(LocalTypography)
                            .j,
                        textAlign = TextAlign.Center,
                    )
                }
                Unit
            }
        }
}
