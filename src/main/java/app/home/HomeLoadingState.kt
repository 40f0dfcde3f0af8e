package app.home

import app.feed3.FeedAction

/** Sets whether the home screen shows itself as loading ([loading]). */
data class HomeLoadingState(val loading: Boolean) : FeedAction()
