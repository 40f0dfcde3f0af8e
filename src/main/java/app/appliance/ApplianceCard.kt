package app.appliance

import androidx.compose.runtime.MutableState
import app.appliance.model.ApplianceType

/** Where an appliance card navigates: its destination, and whether it pops back and opens as a substack. */
data class CardNavigation(val destination: String? = null, val popBack: Boolean = false, val substack: Boolean = false)

/** An appliance card's view model: the appliance and the card's navigation. */
interface ApplianceCardViewModel {
    val applianceId: String
    val navigationState: MutableState<CardNavigation>
    val navigation: CardNavigation
        get() = navigationState.value
}

/** The content of an appliance's card: its type, id and the cavity shown (none: the appliance's own). */
data class ApplianceContent(val type: ApplianceType, val applianceId: String, val cavity: Any?)

/** The card content of the appliance [applianceId] of [type]. */
fun applianceContent(type: ApplianceType, applianceId: String, cavity: Any?): ApplianceContent = ApplianceContent(type, applianceId, cavity)
