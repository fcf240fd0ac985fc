/*
 * Defines the three navigation destinations as a static list of ErrorState values. Each value
 * carries a route string, a destination string, two icons and a string resource for its label.
 */
package app.di;

import collections.CollectionsUtils;

import com.telvilor.coreui.R;

import icons.Icon2;

import java.util.List;

import app.navigation.ErrorState;

public abstract class NavRoutes {

    /**
     * In each of the three entries, both icon arguments wrap the same drawable. The route and
     * destination strings are plain literals, so any code that matches on them must use exactly
     * these values.
     */
    public static final List<ErrorState> routes = CollectionsUtils.listOf(new ErrorState[]{
            new ErrorState("main_route", "main_destination",
                    new Icon2(R.drawable.ic_marine_wheel),
                    new Icon2(R.drawable.ic_marine_wheel), R.string.map_map),
            new ErrorState("history_route", "history_destination",
                    new Icon2(com.quanoria.android.apps.R.drawable.ic_tab_history),
                    new Icon2(com.quanoria.android.apps.R.drawable.ic_tab_history), R.string.journeys),
            new ErrorState("settings_route", "settings_destination",
                    new Icon2(com.quanoria.android.apps.R.drawable.ic_nav_settings),
                    new Icon2(com.quanoria.android.apps.R.drawable.ic_nav_settings), R.string.settings),
    });

}
