package datetime

// Readable name the code uses for kotlinx.datetime.Instant.
typealias Instant2 = kotlinx.datetime.Instant
