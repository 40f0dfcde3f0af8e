package projection

/**
 * The GROQ projection of the localized field [name]: its value under the user's locale key, the
 * `$localeKey` parameter that the query client sends with a query that uses the locale.
 */
fun localizedField(name: String): String = "$name[\$localeKey]"
