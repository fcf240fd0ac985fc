/*
 * Implements UserDao, which declares no members, over the RoomDatabase it is given.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase

public class UserDao_Impl(private val __db: RoomDatabase) : UserDao
