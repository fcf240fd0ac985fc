/*
 * Lists the three kinds of measurement a unit setting can apply to.
 */
package com.quanoria.android.apps.settings.model

enum class UnitType { ELEVATION, DISTANCE, SPEED }
