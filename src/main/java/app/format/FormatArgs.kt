package app.format

/** The arguments of a formatted text: [value] as the one argument. */
fun formatArgs(value: String): Array<String> = arrayOf(value)
