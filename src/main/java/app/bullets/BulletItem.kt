package app.bullets

/** One point of a bulleted list: its [text]. */
data class BulletItem(val text: String)
