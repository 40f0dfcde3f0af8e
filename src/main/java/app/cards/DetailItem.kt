package app.cards

/** One line of an appliance card's details: its [title], the drawable [iconName] before it and an optional [label]. */
data class DetailItem(val title: String, val iconName: String? = null, val label: String? = null)
