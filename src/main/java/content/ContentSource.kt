package content

/** What a content item is read from; the tree names it only as a cast and a Koin type. */
interface ContentSource
