/*
 * Same Java access as IntroIcons: getters, not fields.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material.icons.filled.DownloadForOffline
import androidx.compose.ui.graphics.vector.ImageVector

/** Offline map download states of a resort. */
object UIIcons {
    /**
     * Material's DownloadForOffline, a downward arrow in a filled circle.
     */
    val DownloadOffline: ImageVector = Icons.Filled.DownloadForOffline
    /**
     * Material's DownloadDone, a check mark above a baseline.
     */
    val FinishedDownload: ImageVector = Icons.Filled.DownloadDone
}
