package app.feed.model

/** A feed row's leading icon: the drawable named [icon]. */
data class IconLeading(val icon: String)
