package mapping

import kotlin.reflect.KClass

/** Class-reference helpers. */
object TripMapper {
    /** The Java class behind a Kotlin class reference. */
    @JvmStatic
    fun toJavaClass(klass: KClass<*>): Class<*> = klass.java
}
