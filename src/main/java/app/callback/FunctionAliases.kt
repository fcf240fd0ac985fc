package app.callback

// Readable names the code uses for kotlin's function types (the decompiled FunctionN).
typealias ActionCallback = () -> Any?
typealias ValueCallback = (Any?) -> Any?
