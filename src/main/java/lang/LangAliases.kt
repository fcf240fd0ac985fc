package lang

// Readable name the code uses for kotlin.Function, the supertype of every
// function type.
typealias FunctionBase = kotlin.Function<Any?>
