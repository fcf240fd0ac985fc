/*
 * Describes a navigation target by two strings: the route used by default when navigating, and the
 * pattern it is registered under in the graph.
 */
package com.quanoria.android.apps.webcam.corenavigation

/**
 * A screen the navigation host can go to: [route] is the route navigated to when no custom route
 * is given, [routePattern] the pattern the screen is registered under in the graph.
 */
interface NavigationDestination {
    val route: String
    val routePattern: String
}
