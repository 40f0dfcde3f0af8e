package app.cards

/** A message card: its [text] and the drawable id of its icon. */
data class MessageCardState(val text: String, val iconRes: Int)
