package app.caption

/** A caption line under a screen's content. */
data class CaptionState(val text: String)
