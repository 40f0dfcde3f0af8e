package app.messages

/** One line of a care appliance's status text: its [title] and, for the compact form, its [subtitle]. */
data class StatusLine(val title: String, val subtitle: String = "")
