package app.setup2

import app.feed3.FeedAction

/** The button of a setup dialog that only closes the dialog (e.g. "OK" on a failed router scan). */
data object DismissAction : FeedAction()
