package app.tips

/** A tip: its text and icon. */
data class TipItem(val text: String, val icon: Int)
