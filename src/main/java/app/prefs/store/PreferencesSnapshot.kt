package app.prefs.store

import analytics.Analytics
import analytics.UserDataProvider
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl

/**
 * Immutable state of the [PreferencesStore].
 *
 * Preferences changes are not reflected here.
 * If update is needed re-get [PreferencesSnapshot]
 * from in [PreferencesStore].
 */
open class PreferencesSnapshot internal constructor(internal val values: Map<String, Any?>) :
    Analytics {

    constructor() : this(emptyMap())

    @Suppress("UNCHECKED_CAST")
    open operator fun <T : Any> get(key: PreferenceKey): T? {
        // An absent key and a key mapped to null both return null; the cast is unchecked, so a
        // wrong T fails at the caller.
        return values.takeIf { key.name in it }?.let { it[key.name] as T }
    }

    override fun a(userDataProvider: UserDataProvider) {
        
    }

    override fun b(): Map<String, Any?> {
        // Returns the backing map itself, not a copy.
        return values
    }

    override fun c(advertViewer: AdvertViewerImpl) {
        
    }

    override fun d(actionName: String, params: Map<String, Any?>) {
        
    }

    override fun e(): Boolean {
        return false
    }

    override fun f(vararg args: String) {
        
    }

    override fun g(e: Throwable, params: Map<String, Any?>?) {
        
    }

    override fun getUserId(): String {
        // Returns the four-letter text, not a null reference.
        return "null"
    }

    override fun h(first: String?, second: String?): Intent {
        return Intent()
    }

    override fun i(screenName: String, lifecycleOwner: LifecycleOwner) {
        
    }

    override suspend fun j(e: Throwable): Result<Unit> {
        return Result.failure(NotImplementedError())
    }

    override fun k(): String? = null

    override fun l(value: Any?, key: String) {
        
    }

    override fun m(eventName: String) {
        
    }
}
