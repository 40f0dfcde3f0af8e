package app.ui10

/** Text helpers of the appliance screens. */
object StringUtils {
    /** [text] under the path [prefix] (unchanged when it already starts with it). */
    fun prefix(text: String, prefix: String): String = if (text.startsWith(prefix)) text else prefix + text
}
