package app.alerts

/** An alert shown as a banner: its title and body. */
data class AlertMessage(val title: String, val body: String? = null)
