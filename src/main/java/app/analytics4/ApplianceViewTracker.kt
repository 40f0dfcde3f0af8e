package app.analytics4

import app.dalvolia.RobotStateMapper
import app.dalvolia.VacuumStatusHelper
import app.analytics.AnalyticsEvent
import app.appliance.model.ApplianceType
import app.coldstorage.CavitySize
import app.coldstorage.FridgeAppliance
import app.coldstorage.TempLevel
import app.connectivity2.TrackingDispatcher
import app.airpurifier.AirPurifierAppliance
import app.ui10.ByteChannelUtils
import app.ui11.attachCalneTec
import app.ui11.attachApplianceParameters
import wellbeing.ListItemState
import wellbeing.WellbeingStateBase
import org.koin.core.context.GlobalContext
import app.analytics4.zoneGroups

/**
 * Builds view events for wellbeing appliances and sends the chill-drinks
 * event for fridges.
 */
class ApplianceViewTracker(val appliance: Any?) : ByteChannelUtils() {

    constructor(appliance: FridgeAppliance) : this(appliance as Any?)

    /**
     * View event for a wellbeing appliance. PureI9 adds its zone and mode
     * parameters, Midas and Gordias the attributes of the purifier; other
     * types get no extra parameters.
     */
    fun createEvent(eventCode: Int, eventName: String): AnalyticsEvent {
        // Throws ClassCastException unless the appliance is a WellbeingStateBase; the fridge
        // constructor makes that possible.
        val wellbeingAppliance = appliance as WellbeingStateBase
        val params: Map<String, String> = when (wellbeingAppliance.type) {
            // The event code is passed as the view index, so only code 0 yields View = "Map"; the
            // zone menu is always treated as closed here.
            ApplianceType.WellbeingPureI9 -> (wellbeingAppliance as? ListItemState)?.let { zoneModeParams(it, false, eventCode) } ?: emptyMap()
            ApplianceType.WellbeingMidas, ApplianceType.WellbeingGordias -> {
                val statusHelper = GlobalContext.get().get<VacuumStatusHelper>()
                // Throws ClassCastException if a Midas or Gordias state is not an
                // AirPurifierAppliance.
                statusHelper.toAttributes(wellbeingAppliance as AirPurifierAppliance)
            }

            else -> emptyMap()
        }
        return AnalyticsEvent(
            eventType = 4,
            eventName = eventName,
            params = params,
        ).also { it.attachApplianceParameters(wellbeingAppliance) }
    }

    /**
     * Zone and mode parameters:
     * - `Zones` = the selected zones of all zone groups, joined
     * - `Modes` = the name of the current cleaning mode
     * - with [hasOpenZoneMenu]: `Clean` = "Zones" if any zone is selected,
     *   else "Everywhere"
     * - otherwise: `View` = "Map" for view index 0, else "Timeline"
     */
    fun zoneModeParams(
        state: ListItemState,
        hasOpenZoneMenu: Boolean,
        viewIndex: Int?,
    ): Map<String, String> {
        val stateMapper = GlobalContext.get().get<RobotStateMapper>()
        // Selected zone names across all groups, joined by ", "; empty when nothing is selected.
        val zones = state.zoneGroups
            .flatMap { group -> group.zones }
            .filter { zone -> zone.isSelected }
            .joinToString { zone -> zone.name }

        val modes = stateMapper.getCleaningMode(state).name

        // True when any zone in any group is selected, the same test as a non-empty zone list.
        val elements = state.zoneGroups
            .map { it.zones }
            .flatten()
            .any { it.isSelected }

        val source = if (hasOpenZoneMenu) {
            val sourceName = if (elements) {
                "Zones"
            } else {
                "Everywhere"
            }
            val s = mapOf<String, String>("Clean" to sourceName)
            s
        } else {
            // A null view index also gives "Timeline".
            val sourceName = if (viewIndex == 0) {
                "Map"
            } else {
                "Timeline"
            }
            val s = mapOf<String, String>("View" to sourceName)
            s
        }
        // Zones and Modes are added after the source entry; their keys differ from Clean and View,
        // so nothing is overwritten.
        return source
            .plus(
                mapOf(
                    "Zones" to zones,
                    "Modes" to modes,
                ),
            )
    }

    /** Sends the chill-drinks event; "on" only when both size and temperature are set. */
    fun trackChillDrinks(cavitySize: CavitySize?, tempLevel: TempLevel?) {
        // A null appliance returns without sending; a non-null appliance of another type throws
        // ClassCastException.
        val mTrackConsumer = appliance as FridgeAppliance? ?: return
        val drinkSize: String = CavitySize.getUnit(cavitySize)
        val temperature: String = TempLevel.getTemperatureText(tempLevel)
        // Size and temperature text are still sent when the action is "off".
        val action: String = if (cavitySize == null || tempLevel == null) "off" else "on"
        val dispatcher: TrackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
        // The name keeps the literal "[applianceCode]" placeholder; nothing here fills it in.
        AnalyticsEvent(
            eventType = 4,
            eventName = "Remote_ExpandedView_ChillDrinks_[applianceCode]",
            params = mapOf(
                Pair<String, String>("APPLIANCE_PNC", mTrackConsumer.calneTec?.pnc ?: ""),
                Pair<String, String>("APPLIANCE_MODEL", mTrackConsumer.calneTec?.model ?: ""),
                Pair<String, String>("Drink_Size", drinkSize),
                Pair<String, String>("Target_Temperature", temperature),
                Pair<String, String>("Action", action),
            ),
        ).also {
            // Appliance info is attached before dispatch so the sent event carries it.
            it.attachCalneTec(mTrackConsumer)
            dispatcher.sendEvent(it)
        }
    }
}
