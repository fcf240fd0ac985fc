/*
 * Holds the signed-in user's profile and reports its two link flags through the
 * activity.ActivityData interface.
 */
package model

import com.quanoria.android.apps.tracker.coremodel.user.Gender
import java.util.Date

/**
 * The signed-in user's account: profile fields as the server keeps them, a new photo file picked
 * on the device and not yet uploaded, and whether Garmin and Strava are linked (set after the
 * account is fetched).
 */
data class ActivityData(
    val id: Long,
    val name: String?,
    val surname: String?,
    val email: String?,
    val gender: Gender,
    val birthday: Date? = null,
    val photo: String? = null,
    val height: Float? = null,
    val weight: Float? = null,
    val newPhoto: String? = null,
) : activity.ActivityData {
    /**
     * These flags are declared in the body, not the constructor, so equals, hashCode, toString and
     * copy ignore them. A copy therefore starts with both flags false.
     */
    var isGarminConnected: Boolean = false
    var isStravaConnected: Boolean = false

    /** Garmin is the first linked service. */
    override val primaryAccepted: Boolean? get() = isGarminConnected

    /** Strava is the second linked service. */
    override val secondaryAccepted: Boolean? get() = isStravaConnected
}
