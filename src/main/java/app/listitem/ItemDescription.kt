package app.listitem

/** The description line under a list item's title. */
data class ItemDescription(val text: String) : app.ui10.SupportingContent {
    /** The text size; medium unless the second constructor sets it. */
    var size: TextSize = TextSize.MEDIUM
        private set

    constructor(text: String, size: TextSize) : this(text) {
        this.size = size
    }
}
