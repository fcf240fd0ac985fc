/*
 * Mutable holder for a file and a kotlin-csv file writer; both stay null until something assigns
 * them.
 */
package app.format;

import java.io.File;

public final class CsvImportState {
  public File file;
  public com.github.doyaaaaaken.kotlincsv.client.CsvFileWriter writer;
}
