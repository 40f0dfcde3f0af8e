package app.ui10

/** The status text of an on/off setting: "enabled" or "disabled" (the rule of app/ui10/TimerActionHandler.kt). */
fun Boolean.toStatusText(): String = if (this) "enabled" else "disabled"
