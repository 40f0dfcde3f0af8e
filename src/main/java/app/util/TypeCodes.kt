package app.util

/**
 * The name part of an appliance's access point name as a type code: its letters only, upper-cased
 * ("Lavadora01" gives "LAVADORA"), so it can be matched against the known type names.
 */
fun String.toTypeCode(): String = filter { it.isLetter() }.uppercase()
