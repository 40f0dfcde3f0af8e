package app.cards

import app.appliance.model.ConnectionState
import app.appliance.model.TextSubtitle
import app.appliance13.ApplianceModel3
import app.coldstorage.FridgeAppliance

/** The home card of a fridge. */
object FridgeCards {
    /** The fridge's name over an empty status line; inactive while it is disconnected. */
    fun build(fridge: FridgeAppliance): ApplianceModel3 =
        ApplianceModel3(
            id = fridge.id,
            title = fridge.name,
            subtitle = TextSubtitle(""),
            isInactive = fridge.connectionState == ConnectionState.Disconnected,
            isConnectionTimeout = false,
        )
}
