package N3

/** The map details screen state ([mapdetails.MapDetailsUI]) under its obfuscated name. */
typealias MapDetailsUi = mapdetails.MapDetailsUI
