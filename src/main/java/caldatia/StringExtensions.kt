package caldatia

/**
 * This text with every whitespace character taken out (not only at the ends), so " on " and
 * "o n" both read "on": the form in which mode names from the appliance are compared.
 */
fun String.removeWhiteSpaces(): String = filterNot { it.isWhitespace() }

/** This text in the form raw values are compared in (without leading and trailing whitespace, as app.ui11.StringNormalizer gives it). */
fun String.normalize(): String = trim()
