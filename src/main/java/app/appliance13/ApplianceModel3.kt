package app.appliance13

import app.appliance.CardIcon
import app.appliance.model.Appliance
import app.connectivity2.ResourceStrings
import app.placeholder.PlaceholderType
import app.quality.AirQuality
import app.ui10.StatusSubtitle
import app.zonesummary.ZoneSummary

/**
 * One appliance's card in the home list: its [title] and [subtitle], whether it is inactive, timed
 * out while connecting, enabled or unsupported, and the optional corner [icon], air quality, zone
 * status and placeholder.
 */
data class ApplianceModel3(
    val id: String,
    val title: String,
    val subtitle: StatusSubtitle,
    val isInactive: Boolean,
    val isConnectionTimeout: Boolean,
    val icon: CardIcon? = null,
    val isEnabled: Boolean = true,
    val airQuality: AirQuality? = null,
    val zoneStatus: ZoneSummary? = null,
    val isUnsupported: Boolean = false,
    val placeholder: PlaceholderType? = null,
) {
    /** Whether the card can be used (the same as [isEnabled]). */
    val enabled: Boolean get() = isEnabled

    /** The id of the card's appliance (the same as [id]). */
    val applianceId: String get() = id

    /**
     * The card with the settings that every appliance type gets the same way: the appliance's own
     * id, and inactive also when the appliance reports itself not active. [strings] is not read.
     */
    fun withSettings(appliance: Appliance, strings: ResourceStrings?): ApplianceModel3 =
        copy(id = appliance.id, isInactive = isInactive || !appliance.isActive)
}
