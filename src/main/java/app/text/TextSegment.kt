package app.text

/** A piece of a text block: its [text] and the style it is drawn in (null: the block's own). */
data class TextSegment(val text: String, val style: Any?)
