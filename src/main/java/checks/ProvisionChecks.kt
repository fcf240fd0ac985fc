/*
 * Passes a provider method's result through unchanged, or throws NullPointerException when it is
 * null.
 */
package checks

/** The check the component makes on what a provider method returns before handing it on. */
object ProvisionChecks {
    @JvmStatic
    fun <T> checkProvided(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
