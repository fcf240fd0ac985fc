package function

// Readable name the code uses for kotlin's function type (the decompiled Function1).
typealias ValueCallback = (Any?) -> Any?
