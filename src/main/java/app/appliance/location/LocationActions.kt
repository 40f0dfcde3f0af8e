package app.appliance.location

import app.feed3.FeedAction

/** Asks the store to try locating the appliance again after a failed attempt. */
object LocationRetry : FeedAction()

/** Asks the store to refresh the appliance's location. */
object LocationRefresh : FeedAction()
