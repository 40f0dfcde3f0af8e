package app.appliance13

import app.appliance.model.ConnectionState
import app.internal.MelroZaModel
import app.optimistic.ApplianceRepository
import app.viewmapper.ViewMapperScreen
import appliance.state.LockState
import appliance.state.MelroZa

/**
 * [ApplianceModel] in the shape the care appliances' Kotlin data classes implement it: the same
 * readings as properties (a Kotlin property cannot implement the Java
 * interface's getters, and the id, name and type getters clash with those of
 * app.appliance.model.Appliance).
 */
interface ApplianceModel2 {
    /** The appliance's connection state. */
    val schedule: ConnectionState

    /** The view mapper's status model. */
    val alertDialog: MelroZaModel

    /** The name shown while the appliance has none of its own. */
    val placeholderName: String

    /** The appliance's components. */
    val components: ApplianceRepository

    /** The care product state. */
    val careStatus: MelroZa

    /** The state before the last update. */
    val warnings: MelroZa

    val isActive: Boolean

    val isSelected: Boolean

    val isUpdating: Boolean

    val isVisible: Boolean

    val isRemote: Boolean

    val isFavorite: Boolean

    /** The appliance's view mapper. */
    val capabilities: ViewMapperScreen

    /** The remote control state. */
    val program: LockState?
}
