package app.appliance13

import app.appliance.model.ConnectionState
import app.appliance.operating.OperatingState
import app.care.dryer.CareTumbleDryerViewMapper
import app.internal.MelroZaModel
import app.ui11.ApplianceUtils
import app.ui11.CycleComponentChecks
import app.ui11.content
import app.ui11.ProgramHelpers
import appliance.state.LockState
import componentvalue.OptionKey
import location.LocationEntity

// The reads TumbleDryerAppliance makes of its view mapper and of the appliance helpers, in the form
// it calls them (its mapper is an app.appliance.ui2.ApplianceScreenBase3, not a ViewMapperScreen,
// and the dryer is no app.appliance13.ApplianceModel).

/** The mapper's status model: the dryer's program as its screens read it. */
internal val CareTumbleDryerViewMapper.programInfo: MelroZaModel get() = resources

/** The mapper's status model, as the dryer's status. */
internal val CareTumbleDryerViewMapper.statusInfo: MelroZaModel get() = resources

/** The dryer's details: its scheduler data. */
internal val CareTumbleDryerViewMapper.details: Any get() = schedulerData

/** The operating state of the status model. */
internal val MelroZaModel.status: OperatingState get() = getOperatingState()

/** Whether a program runs (the operating state is active), as the dishwasher reads it. */
internal val OperatingState.isOwned: Boolean get() = isActive()

/** Whether the appliance is not ready to start, as the dishwasher reads it ([MelroZaModel.isNotReady]). */
internal val MelroZaModel.isSelected: Boolean get() = isNotReady()

/** The appliance-wide settings of the dryer ([CareTumbleDryerViewMapper.thresholds3]). */
internal fun ProgramHelpers.buildSettings(mapper: CareTumbleDryerViewMapper): List<Any> = mapper.thresholds3

/** Whether the dryer's program group is available ([CareTumbleDryerViewMapper.isProgramAvailable]). */
internal fun ProgramHelpers.isProgramAvailable(mapper: CareTumbleDryerViewMapper): Boolean = mapper.isProgramAvailable()

/** Whether the history holds any entry. */
internal fun CycleComponentChecks.hasEntries(history: Map<*, *>): Boolean = history.isNotEmpty()

/** The appliance's components by key, in the order the repository holds them: its history of reported values. */
@Suppress("UNCHECKED_CAST")
internal fun ApplianceUtils.getHistory(appliance: TumbleDryerAppliance): LinkedHashMap<String, Any?> =
    LinkedHashMap(appliance.componentsManager.components as Map<String, Any?>)

/** The history ordered by key. */
internal fun ApplianceUtils.getOrderedHistory(appliance: TumbleDryerAppliance): LinkedHashMap<String, Any?> =
    LinkedHashMap(getHistory(appliance).toSortedMap())

internal fun ApplianceUtils.isConnected(appliance: TumbleDryerAppliance): Boolean =
    appliance.connectionState == ConnectionState.Connected

internal fun ApplianceUtils.isOnline(appliance: TumbleDryerAppliance): Boolean =
    appliance.connectionState != ConnectionState.Disconnected && appliance.connectionState != ConnectionState.NotSet

/** Enabled while connected. */
internal fun ApplianceUtils.isEnabled(appliance: TumbleDryerAppliance): Boolean = isConnected(appliance)

internal fun ApplianceUtils.getModelCode(appliance: TumbleDryerAppliance): String? = appliance.calneTec?.modelCode

/** Updating while the appliance reports a firmware update or the remote control is temporarily locked. */
internal fun ApplianceUtils.isUpdating(appliance: TumbleDryerAppliance): Boolean =
    appliance.connectionState == ConnectionState.Updating || appliance.remoteControlState == LockState.TEMPORARY_LOCKED

/** Whether the dryer offers cycle personalisation. */
internal fun ApplianceUtils.isPremium(appliance: TumbleDryerAppliance): Boolean =
    appliance.componentsManager.isSupported(OptionKey.CyclePersonalizationProgram)

/** Ready: connected, and the status model is not "not ready". */
internal fun ApplianceUtils.isReady(appliance: TumbleDryerAppliance): Boolean =
    isConnected(appliance) && !appliance.viewMapper.resources.isNotReady()

/** Whether remote control is on. */
internal fun ApplianceUtils.isRemote(appliance: TumbleDryerAppliance): Boolean =
    appliance.componentsManager.isAvailable(OptionKey.RemoteControl)

/** The alerts the appliance reports; empty when none. */
@Suppress("UNCHECKED_CAST")
internal fun ApplianceUtils.getWarnings(appliance: TumbleDryerAppliance): List<String> =
    ((appliance.componentsManager.components[OptionKey.Alert.key] as? componentvalue.EcpApplianceComponent)?.value?.content() as? List<String>)
        ?: emptyList()

internal fun ApplianceUtils.isPaired(appliance: TumbleDryerAppliance): Boolean = appliance.isOwner

internal fun ApplianceUtils.isSupported(appliance: TumbleDryerAppliance): Boolean =
    appliance.componentsManager.isValid()

/** The dryer with [location] as its location. */
internal fun ApplianceUtils.withSettings(appliance: TumbleDryerAppliance, location: LocationEntity): TumbleDryerAppliance =
    appliance.copy(applianceLocation = location)

/**
 * The dryer's data mapper: its mapper's sections as entries, as app.ui11.ApplianceSectionsMapper
 * gives them for the ViewMapperScreen mappers.
 */
internal class TumbleDryerDataMapper(private val viewMapper: CareTumbleDryerViewMapper) : app.data.mapper.ApplianceDataMapper {
    override fun toLinkedMap(map: Map<String, Any?>): java.util.LinkedHashMap<Any?, Any?> = java.util.LinkedHashMap(map)

    override fun toArrayList(list: List<Any?>): java.util.ArrayList<Any?> = java.util.ArrayList(list)

    override fun getEntries(): java.util.ArrayList<Any?> = java.util.ArrayList(viewMapper.sections)
}

/** The dryer's view, as app.ui11's createApplianceView builds it for the other care appliances. */
internal object TumbleDryerViews {
    fun createApplianceView(appliance: TumbleDryerAppliance): app.data.mapper.ApplianceDataMapper =
        TumbleDryerDataMapper(appliance.viewMapper)
}
