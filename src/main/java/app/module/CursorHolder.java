/*
 * A mutable holder for one Cursor, which stays null until a caller assigns it.
 */
package app.module;

import android.database.Cursor;

public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder() {
    }

}
