package mathutil

/** Rounding helpers ([math.MathUtils]). */
typealias MathUtils = math.MathUtils
