package app.content

/** A block of text content. */
data class ContentBlockState(val content: String)
