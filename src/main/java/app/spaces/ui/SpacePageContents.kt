package app.spaces.ui

/** Page 0 of a space screen: its [title]. */
data class TitleContent(val title: String)

/** Page 2 of a space screen: the invitation [link] to share and the [note] under it. */
data class ShareLinkContent(val link: String, val note: String)

/** Page 4 of a space screen: a [title] over a [body] text. */
data class BodyContent(val title: String, val body: String)

/** Page 5 of a space screen (the join requests): its [title]. */
data class DescriptionContent(val title: String)

/** The last page kind of a space screen: a plain [message]. */
data class MessageContent(val message: String)
