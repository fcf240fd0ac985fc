/*
 * Chains the appends, so the caller's builder is changed in place as well. The boolean goes in as
 * "true" or "false".
 */
package strings

/** The end of a generated toString: appends [value] and [suffix] and returns the text. */
object StringBuilders {
    @JvmStatic
    fun finish(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
