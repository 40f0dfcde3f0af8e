package app.appliance.model2

/** An item of an appliance list, shown and sorted by its [label]. */
interface ListItem {
    val label: String
}
