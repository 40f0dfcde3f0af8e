package app.flow

import app.feed3.FeedAction

/** Starts the account flow the screen offers. */
object FlowStart : FeedAction()

/** Goes on to the flow's next step. */
object FlowContinue : FeedAction()

/** Leaves the flow. */
object FlowExit : FeedAction()
