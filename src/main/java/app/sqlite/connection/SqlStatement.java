/*
 * Closable statement contract: bind parameters by index, step through results, read typed column
 * values and reset.
 */
package app.sqlite.connection;

public interface SqlStatement extends AutoCloseable {
    boolean step();

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    /**
     * Takes the value first and the index second, unlike the other bind methods.
     */
    void bindDouble(double value, int index);

    void bindNull(int index);

    byte[] getBlob(int i);

    int getColumnCount();

    String getColumnName(int i);

    double getDouble(int i);

    long getLong(int i);

    boolean isNull(int i);

    void bindText(int index, String text);

    void reset();

    String getText(int i);
}
