/*
 * Gender choices, each with a lowercase string value such as "not_specified".
 */
package com.quanoria.android.apps.tracker.coremodel.user

enum class Gender (val value: String) {
    MALE("male"),
    FEMALE("female"),
    NOT_SPECIFIED(value = "not_specified")
}
