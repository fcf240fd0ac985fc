package common

// Readable name the code uses for kotlin.Unit.
typealias Unit2 = kotlin.Unit
