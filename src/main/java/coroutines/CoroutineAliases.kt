package coroutines

// Readable names the code uses for kotlinx.coroutines / kotlin.coroutines types.
typealias CoroutineScopeRef = kotlinx.coroutines.CoroutineScope
typealias CallContext = kotlin.coroutines.CoroutineContext
