package parsing

/** This text as a whole number; null when it is not one. */
fun String.parse(): Int? = toIntOrNull()
