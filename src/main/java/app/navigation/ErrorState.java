/*
 * Immutable navigation destination carrying a route, a destination name, selected and unselected
 * icons and an integer text id. Its route comes from the route field and its route pattern from
 * the destination field. Equality, hashing and the string form each cover all five fields.
 */
package app.navigation;



import icons.Icon2;
import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination;

public final class ErrorState implements NavigationDestination {
    public final String route;
    public final String destination;
    public final Icon2 selectedIcon;
    public final Icon2 unselectedIcon;
    public final int iconTextId;

    public ErrorState(String route, String destination, Icon2 selectedIcon, Icon2 unselectedIcon, int iconTextId) {
        this.route = route;
        this.destination = destination;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.iconTextId = iconTextId;
    }

    @Override
    public final String getRoute() {
        return this.route;
    }

    /** A tab's screen is registered under its destination name. */
    @Override
    public final String getRoutePattern() {
        return this.destination;
    }

    /**
     * Compares route, destination, selected icon, unselected icon and text id in that order and
     * returns false at the first mismatch; the icons are compared with their own equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        if (!this.route.equals(errorState.route)) {
            return false;
        }
        if (!this.destination.equals(errorState.destination)) {
            return false;
        }
        if (!this.selectedIcon.equals(errorState.selectedIcon)) {
            return false;
        }
        if (!this.unselectedIcon.equals(errorState.unselectedIcon)) {
            return false;
        }
        return this.iconTextId == errorState.iconTextId;
    }

    /**
     * Folds the five hashes with multiplier 31 as (((route*31 + destination)*31 + selectedId)*31 +
     * unselectedId)*31 + textId, using each icon's drawableId and wrapping on int overflow; hashes
     * 1, 2, 3, 4 and 5 give 986115.
     */
    @Override
    public final int hashCode() {
        int routeHash = this.route.hashCode() * 31;
        int destinationHash = (routeHash + this.destination.hashCode()) * 31;
        int selectedIconHash = (Integer.hashCode(this.selectedIcon.drawableId) + destinationHash) * 31;
        return Integer.hashCode(this.iconTextId) + (Integer.hashCode(this.unselectedIcon.drawableId) + selectedIconHash) * 31;
    }

    /**
     * Prints every field under a TopLevelDestination( prefix, for example
     * TopLevelDestination(route=r, destination=d, selectedIcon=…, unselectedIcon=…, iconTextId=7).
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TopLevelDestination(route=").append(this.route)
                .append(", destination=").append(this.destination).append(", selectedIcon=");
        builder.append(this.selectedIcon);
        builder.append(", unselectedIcon=");
        builder.append(this.unselectedIcon);
        builder.append(", iconTextId=");
        return builder.append(this.iconTextId).append(")").toString();
    }
}
