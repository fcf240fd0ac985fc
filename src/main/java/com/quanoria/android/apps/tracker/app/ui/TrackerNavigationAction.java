package com.quanoria.android.apps.tracker.app.ui;






import kotlin.Unit;

/**
 * Navigation click handler; classId 0 leaves the ongoing trip or save screen for the map tab, any other
 * value marks the intro shown and opens the account route.
 */
public final class TrackerNavigationAction implements kotlin.jvm.functions.Function0<Object> {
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
                trackerViewModel.onSytaViaNotVisible();
                // back to the map tab: what lies above it (the ongoing trip, the save screen) leaves
                // the back stack without being kept as the tab's state
                navigationHelper.getNavController().popBackStack("main_destination", false);
                break;
            default:
                trackerViewModel.introShown();
                navigationHelper.getNavController().navigate("account_route", null, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
