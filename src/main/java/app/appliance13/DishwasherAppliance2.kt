package app.appliance13

import app.appliance.model.ConnectionState
import app.optimistic.ApplianceRepository
import appliance.state.LockState
import appliance.state.MelroZa
import care.dishwasher.view.CareDishwasherViewMapper

/**
 * A dishwasher as an [ApplianceModel], in the shape app/laundry2/ApplianceStateUpdater reads
 * ([DishwasherAppliance] implements the property form ApplianceModel2): its
 * component store, its screen mapper and a copy with a new mapper and states.
 */
interface DishwasherAppliance2 : ApplianceModel {
    val componentsManager: ApplianceRepository

    val viewMapper: CareDishwasherViewMapper

    fun copy(
        viewMapper: CareDishwasherViewMapper = this.viewMapper,
        remoteControlState: LockState,
        careProductState: MelroZa,
        connectionState: ConnectionState,
    ): DishwasherAppliance2

    /** A copy with another component store and screen mapper (app/care2/SolroNixMapper). */
    fun copy(
        componentsManager: ApplianceRepository = this.componentsManager,
        viewMapper: CareDishwasherViewMapper = this.viewMapper,
    ): DishwasherAppliance2

    /** A copy with another name, favourite mark and screen mapper (app/care2/SolroNixMapper). */
    fun copy(
        name: String = this.name,
        isFavorite: Boolean = this.isFavorite,
        viewMapper: CareDishwasherViewMapper = this.viewMapper,
    ): DishwasherAppliance2
}
