package com.quanoria.android.apps.roomtrip.dao

/** Room DAO of the user table; no caller queries it through the DAO. */
interface UserDao
