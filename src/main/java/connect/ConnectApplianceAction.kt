package connect

import app.appliance.model.Appliance
import app.feed3.FeedAction

/** Asks to connect [appliance] (paired but not connected) before a routine action is made for it. */
data class ConnectApplianceAction(
    val appliance: Appliance,
) : FeedAction()
