package app.strings

/** Text comparisons the screens make. */
object TextMatching {
    /** Whether [text] contains [part] (case ignored when [ignoreCase]); a null text contains nothing. */
    fun matches(text: String?, part: String, ignoreCase: Boolean): Boolean = text?.contains(part, ignoreCase) ?: false
}
