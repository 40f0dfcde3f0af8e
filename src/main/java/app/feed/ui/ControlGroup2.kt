package app.feed.ui

/** A group of controls of the testing pages: its [title] and the [route] of its page. */
data class ControlGroup2(
    val title: String,
    val route: String,
)
