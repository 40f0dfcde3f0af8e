package app.ui11

import app.feed12.FeedContent

/** The name of the feed card's icon. */
val FeedContent.iconType: String
    get() = cardIcon

/** The drawable of the icon named [iconType] (the app's default drawable for an unknown name). */
fun iconResourceFor(iconType: String): Int = resolveDrawableId(iconType)
