package app.feed.model

/** A feed row's leading content of its own: the composable [content] (a Composer and changed int in). */
data class CustomLeading(val content: Any?)
