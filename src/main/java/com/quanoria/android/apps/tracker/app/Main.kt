package com.quanoria.android.apps.tracker.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.recommendation.lib.android.RecommendationActivityAction
import com.quanoria.android.apps.recommendation.lib.android.RecommendationViewer
import com.quanoria.android.apps.recommendation.lib.android.more.loadAppsData
import com.quanoria.android.apps.tracker.app.ui.DrawerItemType
import com.quanoria.android.apps.tracker.app.ui.TrackerApp
import firebase.FirebaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The activity's content: the app shell, with the drawer entries that open other activities. */
@Composable
fun Main(activity: MainActivity) {
    MaterialTheme {
        TrackerApp(
            accountRepository = activity.accountRepository,
            permissionsHandler = activity.permissionsHandler,
            intent = activity.intent,
            onDrawerAction = { type, viewModel ->
                when (type) {
                    DrawerItemType.CONTACT_US -> CoroutineScope(Dispatchers.Main).launch {
                        val issueId = FirebaseManager.instance.generateIssueId(Throwable("Contact us")).getOrDefault("")
                        activity.startActivity(FirebaseManager.instance.createFeedbackIntent(issueId, null))
                    }
                    // the list loads on a later return to the app: load it here, show it once there is one
                    DrawerItemType.MORE_APPLICATIONS -> RecommendationViewer.instance?.let { viewer ->
                        activity.lifecycleScope.launch {
                            viewer.moreSection.loadAppsData()
                            if (viewer.moreSection.appsData.apps != null) RecommendationActivityAction(viewer, activity, 0).invoke()
                        }
                    }
                    DrawerItemType.RATE_US ->
                        RecommendationViewer.instance?.let { RecommendationActivityAction(it, activity, 1).invoke() }
                    DrawerItemType.SHARE_WITH_FRIENDS -> viewModel.shareHelper.shareApp()
                    else -> Unit
                }
            }
        )
    }
}
