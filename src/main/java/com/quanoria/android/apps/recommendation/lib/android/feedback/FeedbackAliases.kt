package com.quanoria.android.apps.recommendation.lib.android.feedback

import android.view.View

/** The feedback manager under the name its showActivity extension is declared on. */
typealias IFeedbackManager = FeedbackManagerImpl

/** The view of [id] below this one (FeedbackSheet finds its title, description and button with it). */
internal fun <T : View> View.find(id: Int): T = requireViewById<T>(id)
