package app.appliance13

import app.dorrevo.DorreVo
import app.elneto.WaterHardnessContainer
import app.optimistic.ApplianceRepository
import appliance.state.LockState
import appliance.state.MelroZa
import location.LocationEntity

/**
 * A care appliance (a tumble dryer: TumbleDryerAppliance) as its screens read it: its care product
 * and remote control states, its components and view mapper, and what its screens ask of it (its
 * details, status, program, settings, water hardness, history and the checks of its state). The
 * appliance class supplies each member.
 */
interface ApplianceStateUpdate {
    val careProductState: MelroZa
    val previousApplianceState: MelroZa
    val remoteControlState: LockState
    val componentsManager: ApplianceRepository
    val viewMapper: Any
    val dorreVo: DorreVo

    fun getDetails(): Any?
    fun isOwned(): Boolean
    fun getStatusInfo(): Any?
    fun getSupportTopic(): String
    fun isLocked(): Boolean
    fun getSettings(): Any?
    fun getProgramInfo(): Any?
    fun isSelected(): Boolean
    fun getInfo(): WaterHardnessContainer
    fun getDataMapper(): Any?
    fun isEnabled(): Boolean
    fun getHistory(): Any?
    fun getOrderedHistory(): Any?
    fun getModelCode(): String?
    fun isUpdating(): Boolean
    fun isPremium(): Boolean
    fun isReady(): Boolean
    fun isRemote(): Boolean
    fun isVisible(): Boolean
    fun hasHistory(): Boolean
    fun getWarnings(): Any?
    fun isFavorite(): Boolean
    fun isConnected(): Boolean
    fun isOnline(): Boolean
    fun isPaired(): Boolean
    fun isSupported(): Boolean
    fun withSettings(location: LocationEntity): Any?
}
