package reflect

/** A Kotlin class reference. */
typealias KotlinClass<T> = kotlin.reflect.KClass<T>
