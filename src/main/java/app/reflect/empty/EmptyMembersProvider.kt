/*
 * Supplies class parts that are always empty: constructors, supertypes, nested classes and members
 * by name each come back as an empty list, so only the inclusion check varies. Kind 1 includes
 * every class, while every other kind, 0 and 2 included, rejects classes that carry
 * AdditionalSpeedUnitFlowCollector.EXCLUDED_ANNOTATION.
 */
package app.reflect.empty

import declarations.ClassAnnotations
import descriptors.ClassDescriptor
import names.MemberName

class EmptyMembersProvider(@JvmField val kind: Int) : ClassPartsProvider, AdditionalDistanceUnitFlowCollector {
    override fun shouldIncludeClass(
        classDescriptor: ClassDescriptor,
        classModifiers: ClassAnnotations
    ): Boolean {
        // For example, a class annotated with the excluded annotation is rejected by
        // DEFAULT_INSTANCE but still accepted by ALWAYS_INCLUDE.
        return when (kind) {
            1 -> true
            else -> !classModifiers.annotations.hasAnnotation(AdditionalSpeedUnitFlowCollector.EXCLUDED_ANNOTATION)
        }
    }
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Void?> {
        return emptyList()
    }
    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Void?> {
        return emptyList()
    }
    override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Void?> {
        return emptyList()
    }
    override fun getMembersByName(
        name: MemberName,
        classDescriptor: ClassDescriptor
    ): Collection<Void?> {
        return emptyList()
    }
    /**
     * DEFAULT_INSTANCE and NO_CONTRACTS behave the same in every method here, since only kind 1
     * changes a result.
     */
    companion object {
        @JvmField
        val DEFAULT_INSTANCE = EmptyMembersProvider(0)
        @JvmField
        val ALWAYS_INCLUDE = EmptyMembersProvider(1)
        @JvmField
        val NO_CONTRACTS = EmptyMembersProvider(2)
    }
}
