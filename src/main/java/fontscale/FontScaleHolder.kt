package fontscale

// Readable name the code uses for the compose unit library's FontScaleConverter.
typealias FontScaleHolder = androidx.compose.ui.unit.fontscaling.FontScaleConverter
