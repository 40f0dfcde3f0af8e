package app.cards

import app.appliance.model.ConnectionState
import app.appliance.model.TextSubtitle
import app.appliance13.ApplianceModel3
import wellbeing.WellbeingPurifier

/** The home card of the newer air purifiers. */
object WellbeingPurifierCards {
    /** The purifier's name over an empty status line; inactive while it is disconnected. */
    fun build(purifier: WellbeingPurifier): ApplianceModel3 =
        ApplianceModel3(
            id = purifier.id,
            title = purifier.name,
            subtitle = TextSubtitle(""),
            isInactive = purifier.connectionState == ConnectionState.Disconnected,
            isConnectionTimeout = false,
        )
}
