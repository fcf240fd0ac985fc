/*
 * Holds a ClassIdentifier and a list; equality and hashing cover both fields.
 */
package app.descriptors

import app.names.ClassIdentifier

data class ClassRequest(
    @JvmField
    val classId: ClassIdentifier,
    @JvmField
    val typeParametersCount: List<*>) {




}
