package app.navigation.routes;

import app.destination.Destination;

/**
 * Specifies a route to navigate to ActivityDetailsMap destination.
 * The route takes a {@code tripId} argument.
 */
public final class ActivityDetailsMapRoute implements Destination {

    /**
     * Stateless, so a single shared instance is enough.
     */
    public static final ActivityDetailsMapRoute INSTANCE = new ActivityDetailsMapRoute();

    @Override
    public String getRoute() {
        // {tripId} is a placeholder argument that is filled in when navigating.
        return "activity_details_map_route/{tripId}";
    }
}
