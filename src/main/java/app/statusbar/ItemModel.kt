package app.statusbar

/**
 * One item of an appliance's status bar: a label (what is shown, e.g. the cavity) and its value
 * (e.g. the temperature or the time to end), both already resolved to text.
 */
data class ItemModel(
    val label: String,
    val value: String,
)
