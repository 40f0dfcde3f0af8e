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
    /**
     * The same state with the type and components first, as the feed's item loader (Java) builds
     * it; its parameter names differ from the primary ones so that a named call picks the primary.
     */
    constructor(type: String?, components: List<Any?>?, showProgress: Boolean) :
        this(showProgress, type, components)
}
