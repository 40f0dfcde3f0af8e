package text

/** The label of a list row: its [text]. */
class LabelText(val text: String)
