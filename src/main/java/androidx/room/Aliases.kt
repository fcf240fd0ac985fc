// Minified names of androidx.room classes used by the decompiled sources.
package androidx.room

typealias x_2 = RoomDatabase
