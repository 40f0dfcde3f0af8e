package chips

/** One chip of a status card's subtitle: its [text] and, where it has one, the drawable name of its [icon]. */
data class StatusChip(val text: String, val icon: String? = null)
