/*
 * Shares Material vectors under screen-specific names; several fields are the same icon:
 * navigationIcon and Back are ArrowBack, mapIcon and Show are Map, and decorativeIcon and
 * secondaryIcon are Info.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the screens' headers, buttons and rows (Material icons). */
object ChartIcons {
    /**
     * Public is the globe icon.
     */
    @JvmField val actionIcon: ImageVector = Icons.Filled.Public
    /**
     * Auto-mirrored, so it flips in right-to-left layouts.
     */
    @JvmField val navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmField val Back: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmField val clearIcon: ImageVector = Icons.Filled.Close
    /**
     * AccountCircle: a person's outline inside a circle.
     */
    @JvmField val buttonIcon: ImageVector = Icons.Filled.AccountCircle
    @JvmField val more: ImageVector = Icons.Filled.MoreVert
    @JvmField val mapIcon: ImageVector = Icons.Filled.Map
    @JvmField val Show: ImageVector = Icons.Filled.Map
    /**
     * The Bluetooth rune symbol.
     */
    @JvmField val icon: ImageVector = Icons.Filled.Bluetooth
    /**
     * CheckCircle: a filled circle with a check mark.
     */
    @JvmField val selectionIcon: ImageVector = Icons.Filled.CheckCircle
    @JvmField val decorativeIcon: ImageVector = Icons.Filled.Info
    @JvmField val primaryIcon: ImageVector = Icons.Filled.Star
    @JvmField val secondaryIcon: ImageVector = Icons.Filled.Info
}
