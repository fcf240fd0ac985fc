/*
 * Static wrappers that let Java call Kotlin's list and map builders. The array-based ones wrap the
 * given array instead of copying it, except arrayListOf, which copies the elements into a new
 * ArrayList.
 */
package collections

/** Java-callable forms of the kotlin collection builders. */
object CollectionsUtils {
    @JvmStatic
    fun <T> listOfItems(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = kotlin.collections.listOf(element)

    @JvmStatic
    fun <T> arrayListOf(elements: Array<out T>): ArrayList<T> = ArrayList(elements.asList())

    @JvmStatic
    fun <T> asList(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)
}
