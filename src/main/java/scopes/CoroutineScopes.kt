/*
 * Both names are CoroutineScope itself, so any scope fits either.
 */
package scopes

/** Coroutine scopes (a composition's or a view model's) under the names these callers use. */
typealias CoroutineScopeRef = kotlinx.coroutines.CoroutineScope
typealias CoroutineScopeWrapper = kotlinx.coroutines.CoroutineScope
