package parsing

/** Parses the text the user entered. */
interface TextParser {
    fun parse(text: String): Any?
}
