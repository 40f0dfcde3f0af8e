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
import options.ApplianceOption

/**
 * A care appliance's capabilities (the document the appliance API gives, as the care screens fetched
 * it: app.care.control.CareControlViewModel) as its model's [ViewMapperScreen]
 * ([CareApplianceModel.getCapabilities]): what the scheduler reads of it, the delayed start's range
 * ([delayedStartMax]). The plain care model has no screen mapping of the other versions' shape (its
 * screens are app.ui11's care control screens), so the mapping's members give none, as the model
 * gave before its capabilities were fetched.
 */
class CareApplianceCapabilities(val document: JsonObject) : ViewMapperScreen {

    /** The longest delay of the appliance's delayed start ([OptionKey.StartTime]'s "max", seconds); 0 without one. */
    val delayedStartMax: Int
        get() = ((document[OptionKey.StartTime.key] as? JsonObject)?.get("max") as? JsonPrimitive)?.content?.toIntOrNull() ?: 0

    override fun hasWarning(): Boolean = false
    override fun getStatus(): MelroZaModel? = null
    override fun getSections(): List<*> = emptyList<Any>()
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
        fun of(applianceId: String): CareApplianceCapabilities? = fetched[applianceId]?.let { CareApplianceCapabilities(it) }
    }
}
