package app.text

/**
 * Cutting of ids and texts, count first, under the names the mappers call (kotlin's take and drop).
 */
object StringLimit {
    /** The first [length] characters of [text] (all of it when shorter). */
    fun fixLength(length: Int, text: String): String = text.take(length)

    /** [text] without its first [count] characters. */
    fun pad(count: Int, text: String): String = text.drop(count)

    /** [text] without its first [count] characters. */
    @JvmStatic
    fun dropChars(count: Int, text: String): String = text.drop(count)
}
