package app.appliance13

import app.appliance.model.ConnectionState
import app.dorrevo.DorreVo
import app.optimistic.ApplianceRepository
import app.laundry2.LaundryViewMapper
import appliance.state.LockState
import appliance.state.MelroZa

/**
 * A washing machine in the shape app/laundry2/ApplianceStateUpdater reads: a
 * [WashingMachineModel] with its screen data and a copy with new screen data and states.
 */
interface WashingMachineModel2 : WashingMachineModel {
    val viewMapper: LaundryViewMapper

    fun copy(
        viewMapper: LaundryViewMapper = this.viewMapper,
        remoteControlState: LockState,
        careProductState: MelroZa,
        connectionState: ConnectionState,
    ): WashingMachineModel2

    /** A copy with another component store, screen data and drying sync (app/care2/SolroNixMapper). */
    fun copy(
        componentsManager: ApplianceRepository = this.componentsManager,
        viewMapper: LaundryViewMapper = this.viewMapper,
        dorreVo: DorreVo = this.dorreVo,
    ): WashingMachineModel2

    /** A copy with another name, favourite mark, screen data and drying sync (app/care2/SolroNixMapper). */
    fun copy(
        name: String = this.name,
        isFavorite: Boolean = this.isFavorite,
        viewMapper: LaundryViewMapper = this.viewMapper,
        dorreVo: DorreVo = this.dorreVo,
    ): WashingMachineModel2
}
