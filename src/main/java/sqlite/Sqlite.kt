/*
 * Aliases only, so values pass to androidx.sqlite APIs without conversion.
 */
package sqlite

/** Room's connection and prepared statement (androidx.sqlite), under the names the DAO queries import. */
typealias SqlConnection = androidx.sqlite.SQLiteConnection
typealias SqlStatement = androidx.sqlite.SQLiteStatement
