package com.alnebex.networkuniprosoft

import com.alnebex.networkuniprosoft.model.NetworkUser
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import model.ActivityData
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The account as the app keeps it: an unknown or missing gender reads as not specified, the birth
 * date is read in the form the server sends ("yyyy-MM-dd").
 */
fun NetworkUser.toActivityData(): ActivityData = ActivityData(
    id = id,
    name = name,
    surname = surname,
    email = email,
    gender = Gender.entries.firstOrNull { it.value == gender } ?: Gender.NOT_SPECIFIED,
    birthday = birthday?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }.getOrNull() },
    photo = photoUrl,
    height = height,
    weight = weight,
)
