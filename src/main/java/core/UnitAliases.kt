package core

// Readable names the code uses for kotlin.Unit.
typealias Unit2 = kotlin.Unit
