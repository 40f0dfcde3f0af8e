package viewdata

/** An option value of an appliance's card: its id, text, value and compact value, and whether it can be changed. */
data class ValueOption(
    val elementsCount: Int,
    val id: Any?,
    val text: String,
    val value: String,
    val valueSmall: String?,
    val enabled: Boolean,
)
