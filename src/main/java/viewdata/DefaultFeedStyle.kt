package viewdata

/** The default look of a feed card. */
object DefaultFeedStyle
