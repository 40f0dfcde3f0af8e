/*
 * Builds the placeholder fridge a screen can hold before real appliance data arrives, and gives it
 * a component store that never holds anything. createDefaultState fills every field with an empty
 * or unknown value: blank id and name, a fixed created time of 1970-01-01 00:00, Disconnected,
 * MelroZa.Unknown, LockState.None, PowerState.UNKNOWN, no cavities, filters, alerts or product
 * image, and no food program time. Its componentsManager is EmptyApplianceRepository.
 * isFreestandingMultidoorNorthAmerica hands calneTec straight to ApplianceHelpers, null included.
 */
package app.fridgeinfo

import app.alerts.ReportComponent
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.capabilities.ComponentInfo
import app.coldstorage.FridgeAppliance
import app.coldstorage.PowerState
import app.optimistic.ApplianceRepository
import app.optimistic.UpdateSource
import app.ui10.ApplianceHelpers
import appliance.state.LockState
import appliance.state.MelroZa
import appliance.state.WashQuality
import appliancedata.ApplianceData
import componentvalue.OptionKey
import kotlinx.datetime.LocalDateTime
import status.ApplianceStatus

/**
 * The fridge a screen shows before its appliance is loaded: no id, name or model, disconnected,
 * its state unknown, no cavities, filters or alerts, and an empty component store.
 */
fun createDefaultState(): FridgeAppliance = FridgeAppliance(
    id = "",
    name = "",
    type = ApplianceType.Fridge,
    created = LocalDateTime(1970, 1, 1, 0, 0),
    calneTec = null,
    connectionState = ConnectionState.Disconnected,
    productState = MelroZa.Unknown,
    remoteControlState = LockState.None,
    componentsManager = EmptyApplianceRepository,
    alerts = emptyList(),
    chillCavity = null,
    freezerCavity = null,
    midDrawerCavity = null,
    iceMaker = null,
    airFilter = null,
    waterFilter = null,
    chillDrinksData = null,
    uiLockState = null,
    ui2LockState = null,
    isEcoModeOn = null,
    restModeState = null,
    soundTone = null,
    vacationMode = PowerState.UNKNOWN,
    sabbathMode = null,
    accentLight = null,
    foodProgramTimeLeft = 0L,
    applianceFactoryReset = false,
    linkQualityIndicator = WashQuality.Undefined,
    productImageUrl = null,
)

/** True for a freestanding multidoor fridge of the North American range (see ApplianceHelpers). */
fun isFreestandingMultidoorNorthAmerica(calneTec: CalneTec?): Boolean =
    ApplianceHelpers.isFreestandingMultidoorNorthAmerica(calneTec)

/** The component store of an appliance that is not loaded: it holds nothing and takes no update. */
object EmptyApplianceRepository : ApplianceRepository {
    // Every collection result in this object is a new empty instance, so a caller that mutates one
    // changes nothing here, and the next call is empty again.
    override fun filterByMode(list: MutableList<Any?>?, updateSource: UpdateSource?): MutableMap<Any?, Any?> = mutableMapOf()
    override fun getCache(): MutableMap<Any?, Any?> = mutableMapOf()
    // Any key, null included, is unsupported and unavailable, so no option of the placeholder
    // counts as offered.
    override fun isSupported(optionKey: OptionKey?): Boolean = false
    override fun isAvailable(optionKey: OptionKey?): Boolean = false
    override fun getItems(): MutableList<Any?> = mutableListOf()
    override fun getByKey(str: String?): MutableMap<Any?, Any?> = mutableMapOf()
    override fun getAll(): MutableMap<Any?, Any?> = mutableMapOf()
    override fun getComponents(): MutableMap<Any?, Any?> = mutableMapOf()
    override fun replaceItems(str: String?, list: MutableList<Any?>?): MutableList<Any?> = mutableListOf()
    override fun getStatus(): ApplianceStatus? = null
    // False tells callers the store holds no appliance, matching the null from getStatus above.
    override fun isValid(): Boolean = false
    override fun refresh() = Unit
    // The component is dropped, so updates never show up in getCache, getAll or getState.
    override fun mapByUpdate(reportComponent: ReportComponent?, updateSource: UpdateSource?): MutableMap<Any?, Any?> = mutableMapOf()
    override fun getState(optionKey: OptionKey?): ComponentInfo? = null
    override fun hasPending(): Boolean = false
    override fun getAppliance(str: String?): ApplianceData? = null
    // The list and the flag z are ignored, and the result is always empty.
    override fun updateOptions(str: String?, list: MutableList<Any?>?, z: Boolean): MutableMap<Any?, Any?> = mutableMapOf()
    // refresh and reset do nothing, since there is no state to reload or clear.
    override fun reset() = Unit
}
