package app.ota.actions

import app.feed3.FeedAction
import app.ota.OtaScreen

/** Shows the firmware update screen as [screen]. */
data class ShowOtaScreen(val screen: OtaScreen) : FeedAction()
