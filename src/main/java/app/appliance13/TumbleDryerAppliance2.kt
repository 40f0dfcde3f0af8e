package app.appliance13

import app.appliance.model.ConnectionState
import app.dorrevo.DorreVo
import app.laundry2.LaundryViewMapper
import app.optimistic.ApplianceRepository
import appliance.state.LockState
import appliance.state.MelroZa

/**
 * A tumble dryer as an [ApplianceModel], in the shape app/laundry2/ApplianceStateUpdater reads
 * ([TumbleDryerAppliance] cannot be an ApplianceModel, its id, name and type
 * getters clash with ApplianceModel's): its component store, its screen data and a copy with new
 * screen data and states.
 */
interface TumbleDryerAppliance2 : ApplianceModel {
    val componentsManager: ApplianceRepository

    val viewMapper: LaundryViewMapper

    fun copy(
        viewMapper: LaundryViewMapper = this.viewMapper,
        remoteControlState: LockState,
        careProductState: MelroZa,
        connectionState: ConnectionState,
    ): TumbleDryerAppliance2

    /** The dryer's drying sync with a washer. */
    val dorreVo: DorreVo

    /** A copy with another component store, screen data and drying sync (app/care2/SolroNixMapper). */
    fun copy(
        componentsManager: ApplianceRepository = this.componentsManager,
        viewMapper: LaundryViewMapper = this.viewMapper,
        dorreVo: DorreVo = this.dorreVo,
    ): TumbleDryerAppliance2

    /** A copy with another name, favourite mark, screen data and drying sync (app/care2/SolroNixMapper). */
    fun copy(
        name: String = this.name,
        isFavorite: Boolean = this.isFavorite,
        viewMapper: LaundryViewMapper = this.viewMapper,
        dorreVo: DorreVo = this.dorreVo,
    ): TumbleDryerAppliance2
}
