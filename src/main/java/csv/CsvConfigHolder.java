/*
 * Holds a CSV writer settings object whose quote mode is switched to CANONICAL when an instance is
 * built.
 */
package csv;

import com.github.doyaaaaaken.kotlincsv.dsl.context.WriteQuoteMode;

public final class CsvConfigHolder {

    public final CsvWriterSettings config = new CsvWriterSettings(0, false);

    {
        config.quoteMode = WriteQuoteMode.CANONICAL;
    }
}
