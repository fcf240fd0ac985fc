/*
 * A DataStore file lookup plus a mutable icon slot that starts null; as a singleton field,
 * whatever is stored there is shared by every caller.
 */
package datastore

import android.content.Context
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.dataStoreFile
import java.io.File

object DataStoreFiles {
    /** The file a DataStore named [fileName] keeps its data in. */
    @JvmStatic
    fun dataStoreFile(context: Context, fileName: String): File = context.dataStoreFile(fileName)

    /** The password visibility icon, built once on first use. */
    @JvmField
    var visibilityIcon: ImageVector? = null
}
