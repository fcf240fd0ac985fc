/*
 * Builds a dialog asking the user to allow permissions in system settings. Its message is either a
 * fixed precise-location text or the caller's description, and the positive button opens this
 * app's system details screen.
 */
package com.quanoria.android.apps.base.ui.lib.android.permission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.quanoria.android.apps.base.ui.lib.android.R
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.getStringOrEmpty
import com.quanoria.android.apps.base.ui.lib.android.util.isSameAppId
import com.quanoria.android.apps.base.ui.lib.android.util.startIntentFromFragment
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl

/**
 * Shows a dialog with information about allowing permission from settings.
 * It expects the requested permissions as List<String> in arguments as "permissions" as key
 * and descriptionKey of this permission as String in arguments as "descriptionKey" as key.
 */
class PermissionDenyDialog : BaseDialog() {
    override fun getDialogData() = DialogData(
        title = getStringOrEmpty(R.string.infoRaw),
        message = run {
            // Throws if the arguments or the "permissions" entry are missing, because
            // requireArguments and the non-null cast both fail in that case.
            val requestedPermissions = requireArguments().get("permissions") as List<String>
            // The precise-location text is used only when all three checks hold: fine location was
            // requested, isSameAppId is false for fine location, and it is true for coarse
            // location. Otherwise the descriptionKey text is shown as is.
            if (listOf(
                    requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    !isSameAppId(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    isSameAppId(android.Manifest.permission.ACCESS_COARSE_LOCATION),
                ).all { it }
            )
                getStringOrEmpty(R.string.enablePreciseLocation)
            else
                requireArguments().get("descriptionKey") as String
        },
        positiveButton = getStringOrEmpty(R.string.goToAppSettings),
        negativeButton = getStringOrEmpty(R.string.cancel),
    )

    override fun prepareResultBundle(action: Action): Bundle {
        if (action == Action.Positive) {
            // Sets this flag before leaving for settings. requireNotNull throws if there is no
            // lifecycle manager instance.
            requireNotNull(LifecycleManagerImpl.instance).cancelNextStart = true
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // A "package" URI built from this app's package name opens its own details page.
                data = Uri.fromParts("package", requireNotNull(LifecycleManagerImpl.instance).localizedContext.packageName, null)
            }
            startIntentFromFragment(intent)
        }
        // Every action returns the base bundle, and only Positive also launches settings.
        return super.prepareResultBundle(action)
    }
}
