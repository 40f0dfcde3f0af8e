package app.layout

/**
 * The layout sizes of the bottom navigation tabs (app.home3's HomeItem, FeedItem, TasksItem,
 * ProfileItem). The tab entries only load it when they are built; none of them reads a size from
 * it, so it holds no member of its own.
 */
object Dimens
