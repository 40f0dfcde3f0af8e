package app.wellbeing.format

/** Formats a filter entry's status text ([short]: the short form). */
fun interface FilterFormatter {
    fun format(entry: Any?, short: Boolean): String
}
