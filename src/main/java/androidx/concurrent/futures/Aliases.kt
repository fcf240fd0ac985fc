// Minified name of androidx.concurrent.futures.CallbackToFutureAdapter.Completer (erased, as the decompiled code uses it).
package androidx.concurrent.futures

/**
 * Fixes the Completer's type argument to Any?, so the Completer accepts a result of any type,
 * including null.
 */
typealias b_2 = CallbackToFutureAdapter.Completer<Any?>
