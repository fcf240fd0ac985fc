package app.location

// Readable name the code uses for kotlin's function type (the decompiled Function1).
typealias FailureCallback = (Exception) -> Unit
