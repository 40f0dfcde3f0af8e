package app.appliance13

import app.appliance.model.ConnectionState
import app.modes.CareWasherDryerViewMapper
import app.optimistic.ApplianceRepository
import appliance.state.LockState
import appliance.state.MelroZa

/**
 * A washer dryer as an [ApplianceModel], in the shape app/laundry2/ApplianceStateUpdater reads (CYCLE.md ruling 3,
 * as TumbleDryerAppliance2: [WasherDryerAppliance] cannot be an ApplianceModel, its id, name and type getters clash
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
}
