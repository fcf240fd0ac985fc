package lang

// Readable names the code uses for kotlin.Unit and for kotlin.Function, the supertype of every
// function type.
typealias UnitValue = kotlin.Unit
typealias FunctionBase = kotlin.Function<Any?>
