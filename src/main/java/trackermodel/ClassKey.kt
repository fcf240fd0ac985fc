package trackermodel

import mapping.TripMapper
import reflect.KotlinClass

// Wraps a class reference so that it can be compared and used as a key.
class ClassKey(val klass: KotlinClass<*>) {
    /**
     * Equality and hashCode both depend only on klass, so two keys for the same class match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ClassKey) return false
        return this.klass == other.klass
    }

    override fun hashCode(): Int {
        return this.klass.hashCode()
    }

    override fun toString(): String {
        return TripMapper.toJavaClass(this.klass).name
    }
}
