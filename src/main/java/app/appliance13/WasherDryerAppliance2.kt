package app.appliance13

import app.appliance.model.ConnectionState
import app.dorrevo.DorreVo
import app.modes.CareWasherDryerViewMapper
import app.optimistic.ApplianceRepository
import appliance.state.LockState
import appliance.state.MelroZa

/**
 * A washer dryer as an [ApplianceModel], in the shape app/laundry2/ApplianceStateUpdater reads
 * (as TumbleDryerAppliance2: [WasherDryerAppliance] cannot be an ApplianceModel, its id, name and type getters clash
 * with ApplianceModel's): its component store, its screen mapper, the program selected before, and a copy with a new
 * mapper, states and selection.
 */
interface WasherDryerAppliance2 : ApplianceModel {
    fun getComponentsManager(): ApplianceRepository

    val viewMapper: CareWasherDryerViewMapper

    val previouslySelectedProgram: String

    val applianceId: String get() = id

    fun copy(
        viewMapper: CareWasherDryerViewMapper = this.viewMapper,
        careProductState: MelroZa,
        remoteControlState: LockState,
        connectionState: ConnectionState,
        previouslySelectedProgram: String = this.previouslySelectedProgram,
    ): WasherDryerAppliance2

    /** The washer dryer's drying sync. */
    val dorreVo: DorreVo

    /** A copy with another component store, screen mapper and drying sync (app/care2/SolroNixMapper). */
    fun copy(
        componentsManager: ApplianceRepository = getComponentsManager(),
        viewMapper: CareWasherDryerViewMapper = this.viewMapper,
        dorreVo: DorreVo = this.dorreVo,
    ): WasherDryerAppliance2

    /** A copy with another name, favourite mark and screen mapper (app/care2/SolroNixMapper). */
    fun copy(
        name: String = this.name,
        isFavorite: Boolean = this.isFavorite,
        viewMapper: CareWasherDryerViewMapper = this.viewMapper,
    ): WasherDryerAppliance2
}
