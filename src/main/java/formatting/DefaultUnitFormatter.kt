package formatting

/** ActivityDetailsLambda's name for the injected formatter's implementation. */
typealias DefaultUnitFormatter = app.format.UnitFormatter
