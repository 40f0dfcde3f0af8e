package app.feed8

import state.ViewState

/**
 * Both feedType and the component list may be null while progress is shown.
 */
data class FeedV2ExpandedViewState(
    val progress: Boolean,
    val feedType: String?,
    val extendedViewComponents: List<Any?>?
): ViewState {
    /** The same state with the type and components first, as the feed's item loader builds it. */
    constructor(feedType: String?, extendedViewComponents: List<Any?>?, progress: Boolean) :
        this(progress, feedType, extendedViewComponents)
}
