package app.pager

import app.feed3.FeedAction

/** Selects the pager's page at [index]. */
data class SelectPage(val index: Int) : FeedAction()
