package results

// Readable name the code uses for kotlin.Unit.
typealias UnitResult = kotlin.Unit
