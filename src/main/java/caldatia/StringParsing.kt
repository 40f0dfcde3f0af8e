package caldatia

/** [value] in the form raw values are compared in (without leading and trailing whitespace, as app.ui11.StringNormalizer gives it). */
fun normalize(value: String): String = value.trim()

/** The whole number [value] spells (surrounding whitespace ignored), or null when it spells none. */
fun parseInteger(value: String?): Int? = value?.trim()?.toIntOrNull()
