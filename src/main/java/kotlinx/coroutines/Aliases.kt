// Minified names of kotlinx.coroutines classes used by the decompiled sources.
package kotlinx.coroutines

typealias r = CoroutineDispatcher
typealias v_2 = CoroutineScope
typealias g0_2 = Job
