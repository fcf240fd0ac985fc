/*
 * Rebuilds the settings with one list's contents replaced, where callers supply how to reach the
 * list model through a builder wrapper, derive the new items, clear the list and refill it.
 */
package com.quanoria.android.apps.tracker.coredatastore

import model.ActivityListModel
import app.settings.AppSettings
import app.settings.BuilderHolder

suspend fun <T> AppSettings.setListContents(
    listGetter: (BuilderHolder) -> ActivityListModel,
    listModifier: (ActivityListModel) -> List<T>,
    clear: (BuilderHolder, ActivityListModel) -> Unit,
    addAll: (BuilderHolder, ActivityListModel, List<T>) -> Unit,
): AppSettings {
    this.toBuilder().let {
        val holder = BuilderHolder(it)
        // The same holder and model go to every callback, so clear and addAll act on the list that
        // listGetter returned.
        val model = listGetter(holder)
        val list: List<T> = listModifier(model)
        // The modified list is computed first, then replaces the old contents
        clear(holder, model)
        addAll(holder, model, list)

        return it.build()
    }
}
