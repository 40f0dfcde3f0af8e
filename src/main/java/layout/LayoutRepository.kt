package layout

import feed.layout.FeedLayout

/** The source of the feed's layouts that the app registers for the feed loaders. */
class LayoutRepository : FeedLayout
