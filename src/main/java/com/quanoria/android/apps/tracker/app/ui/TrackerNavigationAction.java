package com.quanoria.android.apps.tracker.app.ui;

import callbacks.RouteController;

import navigation.NavigationHost;

import routes.AccountRouteMarker;

import androidx.lifecycle.w_2;

import kotlinx.coroutines.x_2;

import lang.Unit2;

/**
 * Navigation click handler; classId 0 leaves the ongoing trip screen for main_route, any other
 * value marks the intro shown and opens the account route.
 */
public final class TrackerNavigationAction implements functions.ActionCallback {
    public final int classId;
    public final NavigationHelper $navigator;
    public final TrackerViewModel $viewModel;

    public TrackerNavigationAction(TrackerViewModel trackerViewModel, NavigationHelper navigationHelper, int i) {
        this.classId = i;
        this.$viewModel = trackerViewModel;
        this.$navigator = navigationHelper;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        int i = this.classId;
        NavigationHelper navigationHelper = this.$navigator;
        TrackerViewModel trackerViewModel = this.$viewModel;
        switch (i) {
            case 0:
                // The view model update runs as a coroutine in the view model scope and does not
                // finish before navigation starts.
                x_2.y(w_2.g(trackerViewModel), null, null, new TrackerViewModel$onSytaViaNotVisible$1(trackerViewModel, null), 3);
                navigationHelper.getClass();
                DoDisplayPhotoAddressFlowCollector routeCallback = new DoDisplayPhotoAddressFlowCollector(navigationHelper, 1);
                RouteController navController = navigationHelper.navController;
                // Null checks on the controller and host fail fast before navigating.
                navController.getClass();
                NavigationHost navigationHost = navController.host;
                navigationHost.getClass();
                navigationHost.navigateTo("main_route", utils.CollectionsUtils.buildOptions(routeCallback));
                break;
            default:
                x_2.y(w_2.g(trackerViewModel), null, null, new TrackerViewModel$introShown$1(trackerViewModel, null), 3);
                AccountRouteMarker accountRoute = AccountRouteMarker.INSTANCE;
                navigationHelper.navigate(accountRoute, "account_route");
                break;
        }
        return Unit2.INSTANCE;
    }
}
