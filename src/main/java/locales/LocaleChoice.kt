package locales

/** A language offered in a picker, by its [name]. */
data class LocaleChoice(val name: String)
