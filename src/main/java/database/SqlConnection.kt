package database

// Readable name the code uses for androidx.sqlite.SQLiteConnection.
typealias SqlConnection = androidx.sqlite.SQLiteConnection
