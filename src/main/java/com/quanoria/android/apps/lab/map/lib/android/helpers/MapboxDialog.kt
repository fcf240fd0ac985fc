/*
 * Shows a list dialog of map attribution entries and opens the matching web page when an entry is
 * chosen. The action is then still passed to the base dialog, so its own result handling runs as
 * usual.
 */
package com.quanoria.android.apps.lab.map.lib.android.helpers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog
import com.quanoria.android.apps.base.ui.lib.android.util.startIntentFromFragment
import java.util.Locale

class MapboxDialog : BaseDialog() {
    /**
     * This is a getter, so a fresh DialogData is built on every read. Labels are upper-cased with
     * Locale.ROOT so the text does not vary with the device locale.
     */
    override val dialogData: DialogData
        get() = DialogData(
            title = "Mapbox Maps SDK for Android",
            items = listOf(
                "© Mapbox".uppercase(Locale.ROOT),
                "© OpenStreetMap".uppercase(Locale.ROOT),
                "Improve this map".uppercase(Locale.ROOT)
            ),
            negativeButton = "Cancel"
        )

    override fun prepareResultBundle(action: Action): Bundle? {
        if (action is Action.ItemSelected) {
            // Positions 0, 1 and 2 follow the order of the items listed above. Any other position
            // opens nothing and falls through to the base call.
            when (action.itemPosition) {
                0 -> startIntentFromFragment(
                    Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://www.mapbox.com/about/maps/")
                    )
                )

                1 -> startIntentFromFragment(
                    Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://www.openstreetmap.org/copyright")
                    )
                )

                2 -> startIntentFromFragment(
                    Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://www.mapbox.com/map-feedback/")
                    )
                )
            }
        }
        return super.prepareResultBundle(action)
    }
}
