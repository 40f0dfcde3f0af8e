package app.appliance.model

/** The icon of a status card: the drawable's [icon] name and its [description] for accessibility. */
data class StatusIcon(val icon: String, val description: String)
