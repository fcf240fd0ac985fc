/*
 * Sealed, so a when over configurations needs no else branch.
 */
package config

/** A configuration of the app's grab-bag helpers; [Default] is the one used when none is chosen. */
sealed interface Config {
    object Default : Config
}
