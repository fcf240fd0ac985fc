/*
 * Empty interface with no methods; it adds a type and nothing else.
 */
package com.quanoria.android.apps.history;

public interface HistoryMarker {
}
