package scope

/** The coroutine scope a screen launches its work in (rememberCoroutineScope's). */
typealias CoroutineScopeRef = kotlinx.coroutines.CoroutineScope
