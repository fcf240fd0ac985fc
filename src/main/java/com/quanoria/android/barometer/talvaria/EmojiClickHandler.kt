/*
 * Handles a tap on an up or down boat emoji for one of three equipment kinds. It builds a log text
 * from the emoji and a localized label and passes it to onEmojiSelected. It then reports the new
 * on/off state through onStateChanged and clears the shared isOn flag.
 */
package com.quanoria.android.barometer.talvaria

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quanoria.android.barometer.talvaria.model.BoatEmoji
import com.telvilor.coreui.R
import ui.appendEmoji

/**
 * Implements a plain function from BoatEmoji to Unit, so it can be passed wherever an emoji
 * callback is expected; kind selects the branch.
 */
class EmojiClickHandler(val onEmojiSelected: (String) -> Unit,
                        val context: Context,
                        val onStateChanged: (Boolean) -> Unit,
                        val isOn: MutableState<Boolean>,
                        val kind: Int):
    (BoatEmoji) -> Unit {
    override fun invoke(emoji: BoatEmoji) {
        when(kind) {
            // Kind 0 reports true only for DOWN, while the other kinds report true for UP.
            0-> {
                onEmojiSelected.invoke(
                    appendEmoji(
                        emoji,
                        context.getString(
                            R.string.anchor
                        )
                    )
                )
                onStateChanged.invoke(emoji == BoatEmoji.DOWN)
                isOn.value = false
            }

            // The label follows the direction: UP uses boat_moored and any other emoji uses
            // boat_at_sea.
            1-> {
                if(emoji == BoatEmoji.UP) {
                    onEmojiSelected.invoke(
                        appendEmoji(
                            emoji,
                            context.getString(
                                R.string.boat_moored
                            )
                        )
                    )
                }else{
                    onEmojiSelected.invoke(
                        appendEmoji(
                            emoji,
                            context.getString(
                                R.string.boat_at_sea
                            )
                        )
                    )
                }
                onStateChanged.invoke(emoji == BoatEmoji.UP)
                isOn.value = false
            }
            else-> {
                // Any kind other than 0 or 1 lands here, for example kind 2 or -1, and uses the
                // engine label.
                onEmojiSelected.invoke(
                    appendEmoji(
                        emoji,
                        context.getString(
                            R.string.engine
                        )
                    )
                )
                onStateChanged.invoke(emoji == BoatEmoji.UP)
                isOn.value = false
            }
        }
    }

}
