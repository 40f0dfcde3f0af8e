package commands

/** One command to an appliance: the property it sets ([key], with the cavity's prefix) and the [value]. */
data class Command(val key: String, val value: String)
