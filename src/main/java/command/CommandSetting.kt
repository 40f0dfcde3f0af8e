package command

/** One setting sent with a robot command: its [key] and [value]. */
data class CommandSetting(val key: String, val value: Any?)
