package content

/** The state of a content list screen. */
class ContentListState

/** The state of a content detail screen. */
class ContentDetailState

/** The state of a content filter screen. */
class ContentFilterState
