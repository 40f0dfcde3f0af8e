package app.optimistic

import app.alerts.ReportComponent
import app.appliance.model.ApplianceType
import app.capabilities.Capabilities
import app.capabilities.ComponentInfo
import appliancedata.ApplianceData
import appliancedata.InteractionType
import componentvalue.ArrayValue
import componentvalue.BooleanValue
import componentvalue.ComponentValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.Text
import status.ApplianceStatus

/**
 * The component store of the appliance [applianceId]: the components it last reported ([getItems]),
 * read as [EcpApplianceComponent]s by their name, and its [capabilities] (the component rules the
 * cloud gave for it). A change the app makes itself ([UpdateSource.UIActions]) stays pending until
 * the appliance reports that component again.
 */
class ComponentStore(
    val applianceId: String,
    val type: ApplianceType,
    val capabilities: Capabilities?,
    items: List<ReportComponent>,
) : CachedApplianceRepository {
    private val items = LinkedHashMap<String, ReportComponent>()
    private val pending = HashSet<String>()

    init {
        items.forEach { this.items[it.label()] = it }
    }

    override fun getItems(): List<ReportComponent> = items.values.toList()

    /** Applies every component of [list] (components of other kinds are skipped) and gives the components after it. */
    override fun filterByMode(list: List<*>, updateSource: UpdateSource): Map<String, EcpApplianceComponent> {
        list.filterIsInstance<ReportComponent>().forEach { apply(it, updateSource) }
        return getComponents()
    }

    override fun getCache(): Map<String, EcpApplianceComponent> = getComponents()

    override fun isSupported(optionKey: OptionKey): Boolean =
        items.containsKey(optionKey.key) || capabilities?.entries?.containsKey(optionKey.key) == true

    override fun isAvailable(optionKey: OptionKey): Boolean =
        items.containsKey(optionKey.key) && (getState(optionKey)?.disabled != true)

    /** The components under [str]: the one of that name and those whose path starts with it. */
    override fun getByKey(str: String): Map<String, EcpApplianceComponent> =
        getComponents().filterKeys { it == str || it.startsWith("$str/") }

    override fun getAll(): Map<String, EcpApplianceComponent> = getComponents()

    override fun getComponents(): Map<String, EcpApplianceComponent> =
        items.mapValues { (name, item) -> EcpApplianceComponent(name, valueOf(item.payload)) }

    /** Replaces the components under [str] with [list] and gives the items after it. */
    override fun replaceItems(str: String, list: List<*>): List<ReportComponent> {
        items.keys.filter { it == str || it.startsWith("$str/") }.forEach { items.remove(it) }
        list.filterIsInstance<ReportComponent>().forEach { items[it.label()] = it }
        return getItems()
    }

    /** Whether the appliance is on (its state component reports anything but off) and its time to end, where reported. */
    override fun getStatus(): ApplianceStatus {
        val state = items[OptionKey.ApplianceState.key]?.payload?.toString()
        val remaining = (items["timeToEnd"]?.payload as? Number)?.toLong()
        return ApplianceStatus(state != null && !state.equals("OFF", ignoreCase = true), remaining)
    }

    override fun isValid(): Boolean = items.isNotEmpty()

    /** Drops the pending marks: what the appliance reported last stands. */
    override fun refresh() {
        pending.clear()
    }

    override fun mapByUpdate(reportComponent: ReportComponent, updateSource: UpdateSource): Map<String, EcpApplianceComponent> {
        apply(reportComponent, updateSource)
        return getComponents()
    }

    /** The capability rules of [optionKey], where the cloud gave them in that form. */
    override fun getState(optionKey: OptionKey): ComponentInfo? = capabilities?.entries?.get(optionKey.key) as? ComponentInfo

    override fun hasPending(): Boolean = pending.isNotEmpty()

    /** The appliance's control data: it can be controlled while it has reported components. */
    override fun getAppliance(str: String): ApplianceData = ApplianceData(isValid(), InteractionType.CLICK)

    /** Replaces the components under [str] with [list]; [z] marks them as the app's own (pending) change. */
    override fun updateOptions(str: String, list: List<*>, z: Boolean): Map<String, EcpApplianceComponent> {
        replaceItems(str, list)
        if (z) list.filterIsInstance<ReportComponent>().forEach { pending.add(it.label()) }
        return getComponents()
    }

    override fun reset() {
        items.clear()
        pending.clear()
    }

    private fun apply(component: ReportComponent, source: UpdateSource) {
        val name = component.label()
        // A pending change of the app is not overwritten by a stale api snapshot, only by the appliance's own report.
        if (source == UpdateSource.DataFromApi && name in pending) return
        items[name] = component
        if (source == UpdateSource.UIActions) pending.add(name) else pending.remove(name)
    }

    private fun valueOf(payload: Any?): ComponentValue? = when (payload) {
        null -> null
        is Boolean -> BooleanValue(payload)
        is Int -> StepRangeInteger(currentValue = payload)
        is Double -> StepRangeDouble(currentValue = payload)
        is Number -> StepRangeDouble(currentValue = payload.toDouble())
        is List<*> -> ArrayValue(payload)
        else -> Text(payload.toString())
    }
}
