/*
 * Aliases only: equal shapes are the same type, so ActionCallback and SimpleCallback, or
 * ValueCallback and ResultCallback, interchange freely.
 */
package functions

// Readable names the code uses for kotlin's function types (the decompiled FunctionN).
typealias ActionCallback = () -> Unit
typealias SimpleCallback = () -> Unit
typealias ValueCallback = (Any?) -> Any?
typealias ResultCallback = (Any?) -> Any?
typealias Block = (Any?) -> Unit
typealias BiValueCallback = (Any?, Any?) -> Any?
typealias ValueCallbackTwo = (Any?, Any?) -> Any?
typealias ContentCallback = (Any?, Any?, Any?) -> Any?
