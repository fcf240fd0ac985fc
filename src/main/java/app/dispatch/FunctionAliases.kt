/*
 * BiValueCallback alone returns a value, which may be null; the other two return Unit.
 */
package app.dispatch

// Readable names the code uses for kotlin's function types (the decompiled FunctionN).
typealias ActionCallback = () -> Unit
typealias ValueCallback = (Any) -> Unit
typealias BiValueCallback = (Any, Any) -> Any?
