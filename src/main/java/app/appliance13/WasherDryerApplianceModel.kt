package app.appliance13

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.data.mapper.ApplianceDataMapper
import app.dorrevo.DorreVo
import app.internal.MelroZaModel
import app.modes.CareWasherDryerViewMapper
import app.optimistic.ApplianceRepository
import app.viewmapper.ViewMapperScreen
import appliance.state.LockState
import appliance.state.MelroZa
import location.LocationEntity

/**
 * Adapter: a [WasherDryerAppliance] as the [ApplianceModel] the care mappers and
 * app/laundry2/ApplianceStateUpdater handle it as ([WasherDryerAppliance2]). The washer dryer is an
 * app.appliance.model.Appliance, whose id, name and type properties clash with ApplianceModel's getters,
 * so it cannot implement ApplianceModel itself; this hands every reading on to [appliance], and a copy
 * wraps the washer dryer's own copy. [appliance] is the washer dryer in its Appliance form.
 *
 * The washer dryer's care model and screen mapper are of the other shape (app.internal.MelroZaModel3 and
 * [CareWasherDryerViewMapper], reached through [viewMapper]), so [getLocation] and [getCapabilities] give
 * none.
 */
class WasherDryerApplianceModel(val appliance: WasherDryerAppliance) : WasherDryerAppliance2 {
    override fun getComponentsManager(): ApplianceRepository = appliance.getComponentsManager()

    override val viewMapper: CareWasherDryerViewMapper get() = appliance.viewMapper

    override val previouslySelectedProgram: String get() = appliance.previouslySelectedProgram

    override fun copy(
        viewMapper: CareWasherDryerViewMapper,
        careProductState: MelroZa,
        remoteControlState: LockState,
        connectionState: ConnectionState,
        previouslySelectedProgram: String,
    ): WasherDryerAppliance2 = WasherDryerApplianceModel(
        appliance.copy(
            viewMapper = viewMapper,
            careProductState = careProductState,
            remoteControlState = remoteControlState,
            connectionState = connectionState,
            previouslySelectedProgram = previouslySelectedProgram,
        )
    )

    override val dorreVo: DorreVo get() = appliance.getDorreVo()

    override fun copy(
        componentsManager: ApplianceRepository,
        viewMapper: CareWasherDryerViewMapper,
        dorreVo: DorreVo,
    ): WasherDryerAppliance2 = WasherDryerApplianceModel(
        appliance.copy(componentsManager = componentsManager, viewMapper = viewMapper, dorreVo = dorreVo)
    )

    /**
     * The washer dryer keeps no favourite mark of its own (it reads [isFavorite] from its care model), so
     * [isFavorite] is not kept.
     */
    override fun copy(name: String, isFavorite: Boolean, viewMapper: CareWasherDryerViewMapper): WasherDryerAppliance2 =
        WasherDryerApplianceModel(appliance.copy(name = name, viewMapper = viewMapper))

    override fun getId(): String = appliance.id

    override fun getName(): String = appliance.name

    override fun getType(): ApplianceType = appliance.type

    /** The washer dryer's product number (PNC); empty where it has none. */
    override fun getLabel(): String = appliance.pnc() ?: ""

    override fun isOnline(): Boolean = appliance.isOnline()

    override fun getCapabilities(): ViewMapperScreen? = null

    override fun isReady(): Boolean = appliance.isReady()

    override fun getDataMapper(): ApplianceDataMapper = appliance.getApplianceView()

    override fun getWarnings(): MelroZa = appliance.getWarnings()

    override fun getLocation(): MelroZaModel? = null

    override fun isEnabled(): Boolean = appliance.isEnabled()

    override fun getSchedule(): ConnectionState = appliance.getSchedule()

    override fun getProperties(): Map<*, *> = appliance.getProperties()

    override fun isActive2(): Boolean = appliance.isActive2()

    override fun isRemote(): Boolean = appliance.isRemote()

    override fun getRepository(): ApplianceRepository = appliance.getComponentsManager()

    override fun getModelCode(): String = appliance.getModelCode()

    override fun getStatus2(): MelroZa = appliance.getStatus2()

    override fun isVisible(): Boolean = appliance.isVisible()

    override fun getProgram(): LockState = appliance.getProgram()

    override fun withSettings(location: LocationEntity): ApplianceModel =
        WasherDryerApplianceModel(appliance.copy(applianceLocation = location))

    override fun isSelected(): Boolean = appliance.isSelected()

    override fun isSupported(): Boolean = appliance.isSupported()

    override fun isFavorite(): Boolean = appliance.isFavorite()

    override fun isConnected(): Boolean = appliance.isConnected()

    override fun isPaired(): Boolean = appliance.isPaired()

    override fun isPremium(): Boolean = appliance.isPremium()

    override fun isUpdating(): Boolean = appliance.isUpdating()

    override fun isLocked(): Boolean = appliance.isLocked()

    override fun isOwned(): Boolean = appliance.isOwned()

    override fun getHistory(): java.util.LinkedHashMap<*, *> = java.util.LinkedHashMap(appliance.getHistory())

    override fun equals(other: Any?): Boolean = other is WasherDryerApplianceModel && other.appliance == appliance

    override fun hashCode(): Int = appliance.hashCode()

    override fun toString(): String = "WasherDryerApplianceModel(appliance=$appliance)"
}

/**
 * [this] as an [ApplianceModel]: a washer dryer through [WasherDryerApplianceModel], a dishwasher, washer
 * or dryer of the plain care model through app.care2.CareApplianceModel, an appliance that is one as it
 * is; null for any other.
 */
fun Appliance.asApplianceModel(): ApplianceModel? = when (this) {
    is WasherDryerAppliance -> WasherDryerApplianceModel(this)
    is app.care2.CareAppliance -> app.care2.CareApplianceModel(this)
    is ApplianceModel -> this
    else -> null
}

/** [this] in its Appliance form: a washer dryer's adapter gives the washer dryer; null for a model that is no Appliance. */
fun ApplianceModel.asAppliance(): Appliance? = when (this) {
    is WasherDryerApplianceModel -> appliance
    is app.care2.CareApplianceModel -> appliance
    is Appliance -> this
    else -> null
}
