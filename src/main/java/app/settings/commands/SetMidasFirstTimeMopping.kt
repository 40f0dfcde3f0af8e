/*
 * A FeedAction whose only payload is a pncId, so equality depends on that id alone.
 */
package app.settings.commands

import app.feed3.FeedAction

data class SetMidasFirstTimeMopping(val pncId: String) : FeedAction()
