/*
 * Closable connection that turns SQL text into prepared statements.
 */
package app.sqlite.connection;

public interface SqlConnection extends AutoCloseable {

    SqlStatement prepareStatement(String sql);
}
