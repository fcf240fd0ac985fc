/*
 * Supplies the content of each item in a lazy list of settings sections. Given a list index, it
 * looks up the section and builds or reuses one SettingsItemActions bundle holding the user, the
 * connect and refresh callbacks, the click handler and every picker and dialog visibility state,
 * then hands the section and bundle to SettingsSectionItem. The bundle is kept in the composer's
 * remembered slot. It is rebuilt only on first composition or when the user or a callback changes.
 */
package com.quanoria.android.apps.settings

import activity.ActivityData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import sections.SettingsSection

/**
 * The MutableState fields are handed to SettingsItemActions as the same objects, not as copies of
 * their values, so the state it receives is the state the caller holds.
 */
class SettingsItemsContent(
    private val items: List<SettingsSection>,
    private val user: ActivityData?,
    private val onGarminConnect: () -> Unit,
    private val onGarminRefresh: () -> Unit,
    private val onStravaConnect: () -> Unit,
    private val onStravaRefresh: () -> Unit,
    private val onItemClicked: (SettingsSection) -> Unit,
    private val themePickerVisible: MutableState<Boolean>,
    private val displayPickerVisible: MutableState<Boolean>,
    private val unitPickerVisible: MutableState<Boolean>,
    private val speedUnitPickerVisible: MutableState<Boolean>,
    private val distanceUnitPickerVisible: MutableState<Boolean>,
    private val coordinatesFormatPickerVisible: MutableState<Boolean>,
    private val sosNumberPickerVisible: MutableState<Boolean>,
    private val sosTextPickerVisible: MutableState<Boolean>,
    private val chartTimeModePickerVisible: MutableState<Boolean>,
    private val audioCuesTimePickerVisible: MutableState<Boolean>,
    private val audioCuesDistancePickerVisible: MutableState<Boolean>,
    private val gpsFetchTypePickerVisible: MutableState<Boolean>,
    private val mapDownloadModePickerVisible: MutableState<Boolean>,
    private val displayLoginDialog: MutableState<Boolean>,
    private val displayGarminDisconnectDialog: MutableState<Boolean>,
    private val displayPremiumDialog: MutableState<Boolean>,
    private val displayStravaDisconnectDialog: MutableState<Boolean>,
    private val dataSourceVisible: MutableState<Boolean>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    // Only forwards to itemContent, so the lazy list can take this object as its item content
    // function.
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        itemContent(scope, index, composer, changed)
    }

    private fun itemContent(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // Bits 0x6 carry the scope's change state; when the caller left them 0 (unknown), the
        // composer is asked and fills in 0x4 (changed) or 0x2 (same).
        if ((changed and 0x6) == 0) {
            changed = changed or if (composer.changed(scope)) 0x4 else 0x2
        }
        // Bits 0x30 do the same for the index: 0x20 when it changed, 0x10 when it is the same.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // Neither the scope nor the index changed: skip recomposing this item
        if ((changed and 0x93) == 0x92 && composer.skipping)
            // Example: the caller passes 0x80, an unchanged scope adds 0x2 and an unchanged index
            // adds 0x10, giving 0x92, which matches, so the item is skipped. Had the index
            // changed, 0xA0 masked with 0x93 gives 0x80 and the item recomposes; a set bit 0x1
            // also forces recomposition.
            composer.skipToGroupEnd()
        else {
            // items[index] throws when the index is outside the list, so the list's item count has
            // to match items.size.
            val item = items[index]
            // The fixed key opens a group around the remembered slot; endReplaceGroup below closes
            // it, and the two calls must stay paired.
            composer.startReplaceGroup(-439769461)
            // Only the user (compared by instance) and the five callbacks are checked; a change in
            // a picker or dialog state object alone does not rebuild the bundle.
            val invalid = composer.changedInstance(user) or composer.changed(onGarminConnect) or composer.changed(
                onGarminRefresh
            ) or composer.changed(onStravaConnect) or composer.changed(onStravaRefresh) or composer.changed(
                onItemClicked
            )
            // Composer.Empty comes back on first composition, when nothing has been stored yet.
            val cached = composer.rememberedValue()
            val actions =
                if (invalid || cached === Composer.Empty) SettingsItemActions(
                    user = user,
                    onGarminConnect = onGarminConnect,
                    onGarminRefresh = onGarminRefresh,
                    onStravaConnect = onStravaConnect,
                    onStravaRefresh = onStravaRefresh,
                    onItemClicked = onItemClicked,
                    themePickerVisible = themePickerVisible,
                    displayPickerVisible = displayPickerVisible,
                    unitPickerVisible = unitPickerVisible,
                    speedUnitPickerVisible = speedUnitPickerVisible,
                    distanceUnitPickerVisible = distanceUnitPickerVisible,
                    coordinatesFormatPickerVisible = coordinatesFormatPickerVisible,
                    sosNumberPickerVisible = sosNumberPickerVisible,
                    sosTextPickerVisible = sosTextPickerVisible,
                    chartTimeModePickerVisible = chartTimeModePickerVisible,
                    audioCuesTimePickerVisible = audioCuesTimePickerVisible,
                    audioCuesDistancePickerVisible = audioCuesDistancePickerVisible,
                    gpsFetchTypePickerVisible = gpsFetchTypePickerVisible,
                    mapDownloadModePickerVisible = mapDownloadModePickerVisible,
                    displayLoginDialog = displayLoginDialog,
                    displayGarminDisconnectDialog = displayGarminDisconnectDialog,
                    displayPremiumDialog = displayPremiumDialog,
                    displayStravaDisconnectDialog = displayStravaDisconnectDialog,
                    dataSourceVisible = dataSourceVisible
                ).also {
                    // Storing the new bundle lets later recompositions reuse it while the checked
                    // inputs stay the same.
                    composer.updateRememberedValue(it)
                }
            else cached as SettingsItemActions
            composer.endReplaceGroup()
            // No page is passed, and a changed mask of 0 leaves the change checks to
            // SettingsSectionItem.
            SettingsSectionItem(section = item, actions = actions, page = null, composer, 0)
        }
    }
}
