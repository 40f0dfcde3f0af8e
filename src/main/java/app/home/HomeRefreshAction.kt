package app.home

import app.feed3.FeedAction

/** Asks the store to reload the home screen's content; [showLoading] shows the loading state meanwhile. */
data class HomeRefreshAction(val showLoading: Boolean) : FeedAction()
