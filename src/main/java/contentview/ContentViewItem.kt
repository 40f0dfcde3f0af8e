package contentview

import content.ContentSource

/** An item of a content view, built from the [source] it is read from. */
class ContentViewItem(val source: ContentSource)
