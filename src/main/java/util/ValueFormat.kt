package util

/** The text of a value to show: its string form, empty for none. */
fun formatValue(value: Any?): String = value?.toString() ?: ""
