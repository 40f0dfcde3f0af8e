package app.core

import app.feed3.FeedAction

/** Asks the store to go on to the next step of adding an appliance. */
object ProvisioningStep : FeedAction()
