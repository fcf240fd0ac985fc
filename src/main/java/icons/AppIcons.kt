/*
 * Static holder of Material vector icons for Java callers; each field is read once when AppIcons
 * is first used, and some fields share one vector.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Screenshot
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's action icons (Material icons). */
object AppIcons {
    @JvmField val Close: ImageVector = Icons.Filled.Close
    @JvmField val Download: ImageVector = Icons.Filled.Download
    /**
     * FilterList: three horizontal lines, each shorter than the one above.
     */
    @JvmField val Filter: ImageVector = Icons.Filled.FilterList
    @JvmField val MyLocation: ImageVector = Icons.Filled.MyLocation
    /**
     * NavigationIcon and navigationIcon hold the same auto-mirrored ArrowBack, which flips to
     * point right in right-to-left layouts.
     */
    @JvmField val NavigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmField val navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    /**
     * Auto-mirrored as well, so it points left in right-to-left layouts.
     */
    @JvmField val Next: ImageVector = Icons.AutoMirrored.Filled.ArrowForward
    @JvmField val Save: ImageVector = Icons.Filled.Save
    @JvmField val Share: ImageVector = Icons.Filled.Share
    /**
     * CloudDone: a cloud with a check mark.
     */
    @JvmField val UploadSuccess: ImageVector = Icons.Filled.CloudDone
    /**
     * collapse and expand are the ExpandLess and ExpandMore chevrons, pointing up and down.
     */
    @JvmField val collapse: ImageVector = Icons.Filled.ExpandLess
    @JvmField val expand: ImageVector = Icons.Filled.ExpandMore
    @JvmField val screenshot: ImageVector = Icons.Filled.Screenshot
    /**
     * ArrowDropDown: a small downward triangle.
     */
    @JvmField val selectorIcon: ImageVector = Icons.Filled.ArrowDropDown
}
