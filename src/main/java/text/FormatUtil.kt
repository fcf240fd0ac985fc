package text

/** String joins: a prefix followed by a number. */
object FormatUtil {
    /** [prefix] then [value], e.g. "0" and 5 give "05". */
    @JvmStatic
    fun pad(value: Int, prefix: String): String = prefix + value

    /** [name] followed by [index], e.g. "AdManagerBanner" and 2 give "AdManagerBanner2". */
    @JvmStatic
    fun appendIndex(index: Int, name: String): String = name + index
}
