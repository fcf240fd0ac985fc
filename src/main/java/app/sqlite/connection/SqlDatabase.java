/*
 * Entry point that opens a connection from a URL string.
 */
package app.sqlite.connection;

public interface SqlDatabase {
    SqlConnection connect(String url);
}
