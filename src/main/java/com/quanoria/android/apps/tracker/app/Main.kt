/*
 * Builds the activity's Compose root. It reads the theme mode from the stored settings, provides
 * it to the tree and picks a dark or light Material scheme. It then hands TrackerApp the
 * activity's repositories, the launch intent and a handler for the drawer entries that leave the
 * shell: feedback, recommendations, rating and sharing.
 */
package com.quanoria.android.apps.tracker.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.recommendation.lib.android.RecommendationActivityAction
import com.quanoria.android.apps.recommendation.lib.android.RecommendationViewer
import com.quanoria.android.apps.recommendation.lib.android.more.loadAppsData
import com.quanoria.android.apps.tracker.app.ui.DrawerItemType
import com.quanoria.android.apps.tracker.app.ui.TrackerApp
import com.quanoria.android.apps.tracker.app.ui.TrackerViewModel
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.webcam.coredesignsystem.component.LocalThemeMode
import com.quanoria.android.apps.webcam.coredesignsystem.component.isDark
import firebase.FirebaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.AppData
import preferences.themeMode

/**
 * The activity's content: the app shell in the theme chosen in the settings, with the drawer
 * entries that open other activities.
 */
@Composable
fun Main(activity: MainActivity) {
    // The view model's preferences are cast to AppData so the themeMode flow can be read; any
    // other store type fails the cast.
    val store = hiltViewModel<TrackerViewModel>().preferences as AppData
    // remember(store) keeps one flow per store, so recomposition doesn't restart collection.
    // SYSTEM is used until the first stored value arrives.
    val themeMode by remember(store) { store.themeMode }.collectAsStateWithLifecycle(ThemeMode.SYSTEM)
    // Shell and everything beneath it read the collected mode through LocalThemeMode.
    CompositionLocalProvider(LocalThemeMode provides themeMode) { Shell(activity) }
}

@Composable
private fun Shell(activity: MainActivity) {
    // Only the dark or light variant of the library's default scheme is chosen; no custom colours
    // are set.
    MaterialTheme(colorScheme = if (isDark()) darkColorScheme() else lightColorScheme()) {
        TrackerApp(
            accountRepository = activity.accountRepository,
            permissionsHandler = activity.permissionsHandler,
            intent = activity.intent,
            onDrawerAction = { type, viewModel ->
                when (type) {
                    // This scope is not tied to the activity's lifecycle, so it is not cancelled
                    // with it.
                    DrawerItemType.CONTACT_US -> CoroutineScope(Dispatchers.Main).launch {
                        // getOrDefault means a failed id request still opens the feedback screen,
                        // with the default id.
                        val issueId = FirebaseManager.instance.generateIssueId(Throwable("Contact us")).getOrDefault("")
                        activity.startActivity(FirebaseManager.instance.createFeedbackIntent(issueId, null))
                    }
                    // the list loads on a later return to the app: load it here, show it once there is one
                    DrawerItemType.MORE_APPLICATIONS -> RecommendationViewer.instance?.let { viewer ->
                        activity.lifecycleScope.launch {
                            // loadAppsData suspends until loading ends; the null check below then
                            // keeps the screen from opening with no apps.
                            viewer.moreSection.loadAppsData()
                            if (viewer.moreSection.appsData.apps != null) RecommendationActivityAction(viewer, activity, 0).invoke()
                        }
                    }
                    // With no RecommendationViewer instance, the rate and more-apps entries do
                    // nothing.
                    DrawerItemType.RATE_US ->
                        RecommendationViewer.instance?.let { RecommendationActivityAction(it, activity, 1).invoke() }
                    // Sharing goes through the TrackerViewModel the drawer passes in, not one
                    // fetched here.
                    DrawerItemType.SHARE_WITH_FRIENDS -> viewModel.shareHelper.shareApp()
                    else -> Unit
                }
            }
        )
    }
}
