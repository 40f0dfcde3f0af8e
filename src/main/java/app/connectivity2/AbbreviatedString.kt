package app.connectivity2

/**
 * A short text for display ("5 min") with the full text that a screen reader reads out for it
 * ("5 minutes"), as [LabelResolver.createLabel] builds it.
 */
data class AbbreviatedString(
    val abbreviated: String,
    val readable: String
)
