package app.notifications

/** The notification settings: the [groups] of notifications the user may switch on or off. */
data class NotificationSettingsState(val groups: List<NotificationGroup> = emptyList())

/** A group of notifications: its [id], [title] and [description], and whether it is [enabled]. */
data class NotificationGroup(
    val id: String,
    val title: String,
    val description: String,
    val enabled: Boolean,
)
