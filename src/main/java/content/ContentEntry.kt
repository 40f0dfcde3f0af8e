package content

/** An entry of a content screen, shown by the text that its [textKey] names (null for none). */
class ContentEntry(val textKey: String?)
