package uikit

/** The text shown as it is given. */
fun textOf(text: String): String = text
