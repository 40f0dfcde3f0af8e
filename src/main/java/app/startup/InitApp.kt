package app.startup

import app.feed3.FeedAction

/** The store action that starts the app's own data loading once the app is up (the app storage first). */
object InitApp : FeedAction()
