/*
 * Predicate whose kind picks the test: kind 0 keeps non-root names whose parent equals fqName, and
 * any other kind keeps holders annotated with fqName.
 */
package app.descriptors

import app.annotations.AnnotationHolder
import app.names.QualifiedName

class FqNameFilter(@JvmField val fqName: QualifiedName, @JvmField val kind: Int): (Any) -> Boolean {
    override fun invoke(fqNameToMove: Any): Boolean {
        val result: Boolean = when (this.kind) {
            // Input must be a QualifiedName here, or the cast throws.
            0 -> { val candidate: QualifiedName = (fqNameToMove as QualifiedName)
                !candidate.unsafeName.isRoot() && candidate.parent() == this.fqName}
            else -> { val annotations: AnnotationHolder = fqNameToMove as AnnotationHolder
                annotations.hasAnnotation(this.fqName)}
        }
        return result
    }
}
