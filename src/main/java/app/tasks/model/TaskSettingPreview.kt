package app.tasks.model

/** One line of a task's settings preview on its card: an icon and the setting's text. */
data class TaskSettingPreview(val iconName: String, val text: String)
