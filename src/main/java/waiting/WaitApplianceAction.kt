package waiting

import app.appliance.model.Appliance
import app.feed3.FeedAction

/** Asks to wait for [appliance] (still connecting) before a routine action is made for it. */
data class WaitApplianceAction(
    val appliance: Appliance,
) : FeedAction()
