/*
 * Pairs two arrow directions, up and down, with their emoji strings.
 */
package com.quanoria.android.apps.sytavia.model

enum class BoatEmoji(val emoji: String) {
    UP("⬆️"),
    DOWN("⬇️"),
}
