/*
 * Records the underlying property name and type of an inline class; a property-name lookup matches
 * only that single name.
 */
package app.descriptors

import app.names.SimpleName
import app.types.ValueType

class InlineClassRepresentation(@JvmField val underlyingPropertyName: SimpleName,
    @JvmField val underlyingType: ValueType
) : ExportMenuItem() {

    override fun containsPropertyWithName(name: SimpleName): Boolean{return this.underlyingPropertyName == name}

    override fun toString(): String {
        return "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, underlyingType=$underlyingType)"
    }

}
