/*
 * Both flags are read-only here, and callers must handle null as a third state distinct from
 * false.
 */
package activity

/**
 * The signed-in user's account as the settings and detail screens read it: whether the first and
 * the second linked service (Garmin, Strava) accepted the link; null while that is not known.
 */
interface ActivityData {
    val primaryAccepted: Boolean?

    val secondaryAccepted: Boolean?
}
