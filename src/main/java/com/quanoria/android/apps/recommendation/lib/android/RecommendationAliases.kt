/*
 * These are type aliases only; code naming either alias uses exactly the aliased class.
 */
package com.quanoria.android.apps.recommendation.lib.android

// The names TrackerApp and the viewer use for the recommendation library's classes.
typealias RecommendationViewer = RecommendationViewerImpl

typealias RecommendationAction = RecommendationPromptProvider
