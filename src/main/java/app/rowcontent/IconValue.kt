package app.rowcontent

/** A row's icon: a drawable resource ([res]) and its tint (none when null). */
data class IconValue(val res: Int, val tint: Any?)
