/*
 * Routes a tap on a settings list item to its action. Two items run injected HistoryData actions,
 * and the language item opens the system's per-app locale screen. The rest are either forwarded to
 * SettingsViewModel coroutines or handled here by logging an analytics click and starting an
 * intent. It is used as a plain (Any?) -> Unit callback, so the argument is cast at runtime, and
 * anything that is not a SettingsItem throws ClassCastException.
 */
package com.quanoria.android.apps.settings

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper.adsManager
import com.quanoria.android.apps.settings.model.SettingsItem
import history.HistoryData
import kotlinx.coroutines.launch

class SettingsItemClickHandler(
    private val offlineMapsAction: HistoryData,
    private val bleSensorsAction: HistoryData,
    private val context: Context,
    private val viewModel: SettingsViewModel,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val item = p1 as SettingsItem
        // These three items are checked before the when below, so they never reach the view model.
        if (item == SettingsItem.OFFLINE_MAPS) {
            offlineMapsAction.invoke()
        } else if (item == SettingsItem.BLE_SENSORS) {
            bleSensorsAction.invoke()
        } else if (item == SettingsItem.APP_LANGUAGE) {
            // The per-app language screen exists from Android 13 on.
            if (Build.VERSION.SDK_INT >= 33) {
                // Below API 33 the tap does nothing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
                // context start the screen, and the package URI selects this app's own language
                // page.
                val intent = Intent("android.settings.APP_LOCALE_SETTINGS")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
        } else {
            // All remaining items go to the view model or its share object; items not listed here
            // fall into the empty else and the tap is ignored.
            val ctx = viewModel
            when (item) {
                SettingsItem.AUTOPAUSE -> {
                    // Each view-model call runs in viewModelScope, so invoke returns at once and
                    // the work is cancelled if the view model is cleared.
                    ctx.viewModelScope.launch {
                        ctx.onItemClickedAutopause()
                    }
                }

                SettingsItem.PHOTO_ADDRESS -> {
                    ctx.viewModelScope.launch {
                        ctx.onItemClickedPhotoAddress()
                    }
                }

                SettingsItem.PHOTO_ALTITUDE -> {
                    ctx.viewModelScope.launch {
                        ctx.onItemClickedPhotoAltitude()
                    }
                }

                SettingsItem.PHOTO_DISTANCE -> {
                    ctx.viewModelScope.launch {
                        ctx.onItemClicked4()
                    }
                }

                SettingsItem.PHOTO_AVG_SPEED -> {
                    ctx.viewModelScope.launch {
                        ctx.onItemClicked5()
                    }
                }

                SettingsItem.PHOTO_PACE -> {
                    ctx.viewModelScope.launch {
                        ctx.onItemClicked6()
                    }
                }

                SettingsItem.PHOTO_ELEVATION_GAIN -> {
                    ctx.viewModelScope.launch {
                        ctx.onItemClicked7()
                    }
                }

                SettingsItem.PHOTO_MAX_SPEED -> {
                    ctx.viewModelScope.launch {
                        ctx.onItemClicked8()
                    }
                }

                SettingsItem.PHOTO_SKI_DISTANCE -> {
                    ctx.viewModelScope.launch {
                        ctx.onItemClicked9()
                    }
                }

                SettingsItem.PAUSE_TRIP_LOW_BATTERY -> {
                    ctx.viewModelScope.launch {
                        ctx.onItemClickedLowBattery()
                    }
                }

                SettingsItem.WEAR_INSTALL -> {
                    // The click is logged before the install coroutine starts, so it is recorded
                    // even if the install fails.
                    Analytics.instance.logClick("ActionWearInstall")
                    ctx.viewModelScope.launch {
                        ctx.installOnWear()
                    }
                }

                SettingsItem.PRIVACY_OPTIONS -> {
                    Analytics.instance.logClick("ActionPrivacyOptions")
                    // requireNotNull throws IllegalArgumentException if adsManager has not been
                    // set.
                    requireNotNull(adsManager).showPrivacyOptions()
                }

                SettingsItem.PRIVACY_POLICY -> {
                    Analytics.instance.logClick("ActionPrivacyPolicy")
                    // The browser is started from the share object's context, not from this
                    // handler's own context field.
                    val share = ctx.share
                    val url = "https://apps.example/legal/privacy/app"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    share.context.startActivity(intent)
                }

                else -> {}
            }
        }
    }
}
