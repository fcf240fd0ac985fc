package app.state

import androidx.compose.runtime.C0_2
import androidx.compose.runtime.ProvidableCompositionLocal
import locals.ComposeLocalsAnchor
import markers.ExclusionMarker

/**
 * Holds one composition local for the saved-state registry owner, resolved once when the object is
 * first used.
 */
object SavedStateRegistryOwnerLocal {
    // Looks up the platform's composition local by reflection; falls back to a local of our own
    // when the getter is missing, marked as excluded, or returns something else.
    val savedStateRegistryOwner = runCatching {
        val anchorClass = ComposeLocalsAnchor::class.java.classLoader
        val localsClass = anchorClass.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val getterMethod = localsClass.getMethod("getLocalSavedStateRegistryOwner")
        // A getter carrying the exclusion marker is skipped as if absent, so the fallback local is
        // used.
        if (getterMethod.annotations.any { it is ExclusionMarker }) return@runCatching null
        getterMethod.invoke(null) as? ProvidableCompositionLocal<*>
    }.getOrNull() ?: androidx.compose.runtime.staticCompositionLocalOf<androidx.savedstate.SavedStateRegistryOwner> { error("SavedStateRegistryOwner not provided") }
}
