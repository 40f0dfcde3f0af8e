package app.ui10

/** "On" or "Off" for [value], as [Boolean.toOnOff]. */
fun toOnOff(value: Boolean): String = value.toOnOff()
