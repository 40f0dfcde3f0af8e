package label

/** A text as the day picker's accessibility descriptions read it. */
class TextHolder(val text: String)
