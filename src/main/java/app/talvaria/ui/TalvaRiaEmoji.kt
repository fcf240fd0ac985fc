/*
 * Compose helpers for TalvaRiaEmoji and BoatEmoji. EmojiButton draws a centered, text-styled
 * button whose content comes from TalvaRiaEmojiButtonContent, and hands its own receiver back
 * through onClick. getEmojiIcon maps each TalvaRiaEmoji value to a drawable id that the content
 * composable paints.
 */
package app.talvaria.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanoria.android.barometer.talvaria.model.BoatEmoji
import com.quanoria.android.barometer.talvaria.model.TalvaRiaEmoji
import com.telvilor.coreui.R

@Composable
fun TalvaRiaEmoji.EmojiButton(isSuccess: Boolean, onClick: (TalvaRiaEmoji) -> Unit, modifier: Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        Button(
            onClick = { onClick(this@EmojiButton) },
            colors = ButtonDefaults.textButtonColors(),
            content = { TalvaRiaEmojiButtonContent(this@EmojiButton, isSuccess) }
        )
    }
}

fun BoatEmoji.appendEmoji(text: String?): String {
    // A null text yields the literal "null" before the emoji, because string templates render null
    // that way; a text of "Calm" gives "Calm" followed by one space and the emoji.
    return "$text $emoji"
}

fun TalvaRiaEmoji.getEmojiIcon(): Int {
    // The when is exhaustive with no else, so adding a TalvaRiaEmoji value fails to compile until
    // it gets an icon here.
    return when (this) {
        TalvaRiaEmoji.SAIL -> R.drawable.ic_sail
        TalvaRiaEmoji.ANCHOR -> R.drawable.ic_anchor
        TalvaRiaEmoji.ENGINE -> R.drawable.ic_engine
        TalvaRiaEmoji.MOORING_LINES -> R.drawable.ic_mooring
        TalvaRiaEmoji.UP -> R.drawable.ic_up_arrow
        TalvaRiaEmoji.DOWN -> R.drawable.ic_down_arrow
    }
}
