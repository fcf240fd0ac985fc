package app.lambda

// Readable name the code uses for kotlin's function type (the decompiled Function0).
typealias Action = () -> Unit
