/*
 * Unlike AppIcons, these fields have no @JvmField, so Java reaches them through getters such as
 * IntroIcons.INSTANCE.getNext().
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The intro pager's buttons. */
object IntroIcons {
    /**
     * Previous and Next are auto-mirrored and swap direction in right-to-left layouts.
     */
    val Previous: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    val Next: ImageVector = Icons.AutoMirrored.Filled.ArrowForward
    val Close: ImageVector = Icons.Filled.Close
}
