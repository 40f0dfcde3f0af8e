package wellbeing

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import kotlinx.datetime.LocalDateTime

/**
 * A Pure i9 robot cleaner of the user's account (type [ApplianceType.WellbeingPureI9]) with the
 * state the app keeps for it: what the robot can do ([capabilities]), whether it cleans quietly
 * (a robot without power levels only tells quiet from power, through [isQuiet]; null means
 * power), and the voice languages it offers and the one it speaks. The robot cleaners of the
 * other families are [cleaning.ApplianceWrapper].
 */
data class ListItemState(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    val capabilities: WellbeingRvcCapabilities?,
    val isQuiet: Boolean?,
    /** The voice languages the robot offers (language codes), where it says. */
    val languages: List<String>? = null,
    /** The language code the robot speaks now, where it says. */
    val currentLanguage: String? = null,
    /** The command sent to the robot and not yet confirmed by it; null when none is pending. */
    val pendingAction: Any? = null,
    /** The zones of the robot's map, where it reports them. */
    val zoneItems: List<*>? = null,
    /** The robot's cleaning state as it reports it; NotSet while it has reported none. */
    val status: CleaningState = CleaningState.NotSet,
    /** The robot's last cleaning session (an app.cleaning3.AltaRoHolder) where one is loaded. */
    val sessionHolder: Any? = null,
    /** The robot's saved favorites, where they are loaded (app/appliance32/CheckFavoriteCoroutine.kt matches a name among them). */
    val favorites: List<app.favorite.Favorite>? = null,
    /** The robot's maps with clean zones and each zone's power mode (app/appliance32/MapCleanZoneUpdater.kt). */
    val cleanZoneMaps: List<CleanZoneMapItem> = emptyList(),
) : Appliance() {

    /** The appliance's id, under the name the commands give it. */
    val applianceId: String get() = id

    /** The items of [zoneItems] that the detail screen lists (app/ui10/ScreenComponents.kt), where it reports them. */
    val items: List<buttons.SaveButtonsState>? get() = zoneItems?.filterIsInstance<buttons.SaveButtonsState>()
}
