package com.quanoria.android.apps.tracker.datafacebook

/** The Facebook sign-in source, under the name the account repository holds it by. */
typealias FacebookLoginHelper = FacebookDataSourceImpl
