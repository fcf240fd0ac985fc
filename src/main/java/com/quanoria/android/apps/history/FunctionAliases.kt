/*
 * Short names for callbacks with no argument and with one argument.
 */
package com.quanoria.android.apps.history

// Readable names the code uses for kotlin's function types (the decompiled FunctionN).
typealias ActionCallback = () -> Unit
typealias ValueCallback<T> = (T) -> Unit
