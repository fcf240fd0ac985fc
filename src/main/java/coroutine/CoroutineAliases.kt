package coroutine

// Readable name the code uses for kotlinx.coroutines' CoroutineScope.
typealias CoroutineScopeRef = kotlinx.coroutines.CoroutineScope
