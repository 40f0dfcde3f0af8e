package alexa

/**
 * The reducer of the store's Alexa link slice (AppState.alexaState): the configuration read, a link
 * call under way (pending) and its end, the status read, and an unlink.
 */
object LinkStatusReducer {
    @JvmStatic
    fun reduce(state: LinkStatus, action: Any): LinkStatus = when (action) {
        is LinkInfoLoaded -> state.copy(appUrl = action.appUrl, lwaFallbackUrl = action.lwaFallbackUrl, skillId = action.skillId)
        LinkingStarted -> state.copy(pending = LinkingStarted)
        is LinkingCompleted -> state.copy(isLinked = true, pending = null)
        is LinkingFailed, is LinkingCancelled, is LinkingTimedOut -> state.copy(pending = null)
        is SetLinkingStatus -> state.copy(isLinked = action.accountLinked)
        is UnlinkingDone -> if (action.accountUnlinked) state.copy(isLinked = false) else state
        else -> state
    }
}
