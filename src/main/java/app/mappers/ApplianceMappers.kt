package app.mappers

import app.appliance.model.ConnectionState
import app.appliance.model.TextSubtitle
import app.appliance13.ApplianceModel3
import app.capabilities2.WellbeingAc
import app.core.Translator

/** The card mappers and the [translator] that the appliance list's cards are made with. */
class ApplianceMappers(
    val translator: Translator = Translator(),
    val acCardMapper: AcCardMapper = AcCardMapper(),
)

/** Makes the home card of an air conditioner. */
class AcCardMapper {
    /** The unit's name over an empty status line; inactive while it is disconnected. */
    fun map(ac: WellbeingAc): ApplianceModel3 =
        ApplianceModel3(
            id = ac.id,
            title = ac.name,
            subtitle = TextSubtitle(""),
            isInactive = ac.connectionState == ConnectionState.Disconnected,
            isConnectionTimeout = false,
        )
}
