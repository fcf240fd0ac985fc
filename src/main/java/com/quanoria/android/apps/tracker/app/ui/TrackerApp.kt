/*
 * Builds the app frame and routes user actions into navigation. One NavHostController and a
 * NavigationHelper over it serve the tabs, the drawer and the launch intent. The drawer handles
 * in-app entries itself and passes the rest to onDrawerAction. TrackerViewModel supplies the intro
 * flag and the flag that hides the tabs.
 */
package com.quanoria.android.apps.tracker.app.ui

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.di.DrawerItems
import app.di.NavRoutes
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.intro.IntroScreen
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The app's shell: the drawer, the bottom tabs (map, journeys, settings), the navigation host and
 * the intro over them. [intent] is the launch intent (the tracking notification opens the ongoing
 * trip with it); [onDrawerAction] runs the drawer entries that leave the shell.
 */
@Composable
fun TrackerApp(
    accountRepository: AccountRepository,
    permissionsHandler: PermissionsHandler,
    intent: Intent,
    onDrawerAction: (DrawerItemType, TrackerViewModel) -> Unit,
    viewModel: TrackerViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    // The scope lives as long as this composition; drawer closing runs in it and the helper
    // receives it.
    val scope = rememberCoroutineScope()
    // The helper is rebuilt only when the controller or the scope changes, so callbacks that hold
    // it stay valid.
    val navigator = remember(navController, scope) { NavigationHelper(navController, scope) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val showIntro by viewModel.showIntro.collectAsStateWithLifecycle()
    val ongoingTripShown by viewModel.introStateFlow.collectAsStateWithLifecycle()
    val backStackEntry by navController.currentBackStackEntryAsState()

    // Keyed on the intent: a new launch intent restarts the handling, while recompositions don't.
    LaunchedEffect(intent) {
        // the navigation host sets its graph in the Scaffold's content, after this first composition
        navController.currentBackStackEntryFlow.first()
        // TrackerAppLaunchLambda receives the effect's scope as its receiver.
        TrackerAppLaunchLambda(intent, viewModel, navigator).invoke(this)
    }
    // back closes an open drawer first; the navigation host handles the rest
    BackHandler(enabled = drawerState.isOpen) { scope.launch { drawerState.close() } }

    val onDrawerClick: (DrawerItemType) -> Unit = { type ->
        when (type) {
            // Settings is the third entry of NavRoutes.routes and goes through the helper, like a
            // tab tap.
            DrawerItemType.SETTINGS -> navigator.navigate(NavRoutes.routes[2], null)
            // Setting the flag makes IntroScreen render over the drawer and the Scaffold at the
            // end of this function.
            DrawerItemType.SHOW_INTRO -> viewModel.showIntroMutable.value = true
            // Premium and web panel bypass the helper and push plain route strings onto the
            // controller.
            DrawerItemType.PREMIUM -> navController.navigate("premium_route")
            DrawerItemType.WEB_PANEL -> navController.navigate("web_panel_route")
            else -> onDrawerAction(type, viewModel)
        }
    }
    val items = DrawerItems.items
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                LazyColumn {
                    // No key is given, so rows are identified by their position in
                    // DrawerItems.items.
                    items(items.size, null, AppDrawerContentItemsLambda(AppDrawerContentTypeLambda, items)) { index ->
                        val onClick = remember(scope, drawerState, onDrawerClick) { AppDrawerNavHandler(scope, onDrawerClick, drawerState) }
                        drawerItem(items[index], onClick)
                    }
                }
            }
        }
    ) {
        // Only the bottom padding reaches the content; the top inset is not forwarded.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                if (!ongoingTripShown) {
                    // While ongoingTripShown is true no tab bar is composed, so the content gets
                    // no bottom padding from it.
                    NavigationBar {
                        NavRoutes.routes.forEach { tab ->
                            val selected = backStackEntry?.destination?.hierarchy?.any { it.route == tab.route } == true
                            NavigationBarItem(
                                selected = selected,
                                onClick = { navigator.navigate(tab, null) },
                                icon = {
                                    val icon = if (selected) tab.selectedIcon else tab.unselectedIcon
                                    Icon(painterResource(icon.drawableId), null)
                                },
                                label = { Text(stringResource(tab.iconTextId)) }
                            )
                        }
                    }
                }
            }
        ) { padding ->
            TrackerAppContent(accountRepository, permissionsHandler, navigator, viewModel, scope, drawerState, PaddingValues(bottom = padding.calculateBottomPadding()))
                .invoke(currentComposer, 0)
        }
    }
    // Drawn last, so the intro covers the whole shell. Skip calls introShown, and login goes
    // through TrackerNavigationAction.
    if (showIntro) {
        IntroScreen(
            isPrimary = true,
            onLogin = TrackerNavigationAction(viewModel, navigator, 1) as () -> Unit,
            onSkip = { viewModel.introShown() },
            isSecondaryEnabled = true,
            modifier = Modifier.fillMaxSize()
        )
    }
}
