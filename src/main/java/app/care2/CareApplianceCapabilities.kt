package app.care2

import app.appliance.config.TimeManagerPresenter
import app.home2.ApplianceRoute
import app.internal.MelroZaModel
import app.viewmapper.CardModel
import app.viewmapper.RouteState
import app.viewmapper.StartTimeInfo
import app.viewmapper.ViewMapperSchedulerData
import app.viewmapper.ViewMapperScreen
import commands.CommandEntry
import componentvalue.OptionKey
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import componentvalue.AccessLevel
import componentvalue.BooleanValue
import componentvalue.ComponentType
import componentvalue.DataSource
import componentvalue.EcpApplianceComponent
import componentvalue.LogicalComponentDetails
import componentvalue.OptionsSelector
import componentvalue.SelectorValue
import componentvalue.StepRangeInteger
import options.ApplianceOption
import options.ApplianceSelectOption
import options.PlainItem

/**
 * A care appliance's capabilities (the document the appliance API gives, as the care screens fetched
 * it: app.care.control.CareControlViewModel) as its model's [ViewMapperScreen]
 * ([CareApplianceModel.getCapabilities]): what the scheduler reads of it, the delayed start's range
 * ([delayedStartMax]), the settings it offers ([getSections], with the values [reported] for them). The
 * plain care model has no other screen mapping of the other versions' shape (its screens are app.ui11's
 * care control screens), so the mapping's other members give none.
 */
class CareApplianceCapabilities(val document: JsonObject, val reported: Map<String, Any?> = emptyMap()) : ViewMapperScreen {

    /** The longest delay of the appliance's delayed start ([OptionKey.StartTime]'s "max", seconds); 0 without one. */
    val delayedStartMax: Int
        get() = ((document[OptionKey.StartTime.key] as? JsonObject)?.get("max") as? JsonPrimitive)?.content?.toIntOrNull() ?: 0

    override fun hasWarning(): Boolean = false
    override fun getStatus(): MelroZaModel? = null
    /**
     * The appliance's settings as the care menus read them (app/flow5/FendeTorSectionsBuilder: the keys of
     * the settings offered; the rinse aid level's range): each property at the document's top level that the
     * user reads and writes, as a component holding its [reported] value: a range of integers (its "min",
     * "max" and "step", else the lowest and highest of its integer values) an [ApplianceSelectOption], a
     * boolean a [PlainItem], any other a selector [ApplianceOption] of its values.
     */
    override fun getSections(): List<*> = document.mapNotNull { (key, node) ->
        val capability = node as? JsonObject ?: return@mapNotNull null
        val access = (capability["access"] as? JsonPrimitive)?.content
        if (access == null || AccessLevel.fromValue(access) != AccessLevel.ReadWrite) return@mapNotNull null
        val details = LogicalComponentDetails(ComponentType.Selector, DataSource.Root, AccessLevel.ReadWrite, false)
        val current = reported[key]
        val values = (capability["values"] as? JsonObject)?.keys.orEmpty()
        val numbers = values.mapNotNull { it.toIntOrNull() }
        val min = capability.int("min") ?: numbers.minOrNull()
        when {
            (capability["type"] as? JsonPrimitive)?.content == "boolean" ->
                PlainItem(EcpApplianceComponent(key, BooleanValue(current == true), details))
            min != null && (values.isEmpty() || numbers.size == values.size) -> ApplianceSelectOption(
                component = EcpApplianceComponent(
                    key,
                    StepRangeInteger(min, capability.int("max") ?: numbers.maxOrNull(), capability.int("step") ?: 1, null, (current as? Number)?.toInt()),
                    details,
                ),
            )
            else -> ApplianceOption(
                EcpApplianceComponent(key, OptionsSelector(values.map { SelectorValue(it, false) }, current?.toString().orEmpty()), details)
            )
        }
    }

    private fun JsonObject.int(name: String): Int? = (this[name] as? JsonPrimitive)?.content?.toIntOrNull()
    override fun isRinseEnabled(): Boolean = false
    override fun createItem(route: ApplianceRoute?): RouteState? = null
    override fun getConfig(): ApplianceOption? = null
    override fun getProgram(): CommandEntry? = null
    override fun getTabs(): List<*> = emptyList<Any>()
    override fun getStatusFor(flag: Boolean): TimeManagerPresenter? = null
    override fun getControls(): List<*> = emptyList<Any>()
    override fun isRunning(): Boolean = false
    override fun getOptions(): List<*> = emptyList<Any>()
    override fun buildOptions(firstFlag: Boolean, secondFlag: Boolean, commandEntry: CommandEntry?): List<*> = emptyList<Any>()
    override fun getStatusItem(flag: Boolean): CardModel? = null
    override fun getProgramLabel(): CommandEntry? = null
    override fun getFinishInTime(): ViewMapperSchedulerData? = null
    override fun mapItems(items: List<*>?): ArrayList<*> = ArrayList<Any>()
    override fun getPhase(): StartTimeInfo? = null
    override fun getSettings(): List<*> = emptyList<Any>()
    override fun getAlerts(): List<*> = emptyList<Any>()
    override fun isLoading(): Boolean = false
    override fun getFooter(): List<*> = emptyList<Any>()

    companion object {
        /** The capabilities documents that the care screens fetched, by appliance id. */
        val fetched: MutableMap<String, JsonObject> = ConcurrentHashMap()

        /** The capabilities fetched for the appliance [applianceId]; null until the care screens fetched them. */
        fun of(applianceId: String, reported: Map<String, Any?> = emptyMap()): CareApplianceCapabilities? =
            fetched[applianceId]?.let { CareApplianceCapabilities(it, reported) }
    }
}
