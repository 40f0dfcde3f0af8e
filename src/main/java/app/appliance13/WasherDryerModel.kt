package app.appliance13

import app.appliance.model.ConnectionState
import app.data.mapper.ApplianceDataMapper
import app.dorrevo.DorreVo
import app.elneto.ToggleViewContainerImpl
import app.internal.MelroZaModel3
import app.optimistic.ApplianceRepository
import appliance.state.LockState
import appliance.state.MelroZa
import location.LocationEntity

/**
 * [ApplianceModel] in the shape WasherDryerAppliance implements it (as TumbleDryerAppliance's ApplianceStateUpdate):
 * the Java interface's readings in function form, without the id, name and type getters, which clash with the
 * properties of app.appliance.model.Appliance; with the washer dryer's own readings beside them.
 */
interface WasherDryerModel {
    fun isEnabled(): Boolean
    fun getProperties(): Map<String, Component>
    fun getDisplayedPrograms(): ToggleViewContainerImpl
    fun getSchedule(): ConnectionState
    fun getStatus2(): MelroZa
    fun isConnected(): Boolean
    fun isPaired(): Boolean
    fun getHistory(): Map<String, Component>
    fun getProgram(): LockState
    fun getApplianceView(): ApplianceDataMapper
    fun isOwnerAppliance(): Boolean
    fun isActive2(): Boolean
    fun getLocation(): MelroZaModel3
    fun getComponentsManager(): ApplianceRepository
    fun getDisplayedFeatures(): List<String>
    fun isOnline(): Boolean
    fun isLocked(): Boolean
    fun withSettings(location: LocationEntity): WasherDryerModel
    fun getLocationState(): ToggleViewContainerImpl
    fun isOwned(): Boolean
    fun isSupported(): Boolean
    fun isRemote(): Boolean
    fun isReady(): Boolean
    fun isFavorite(): Boolean
    fun getModelCode(): String
    fun isUpdating(): Boolean
    fun isPremium(): Boolean
    fun getCapabilities(): Any
    fun isSelected(): Boolean
    fun isVisible(): Boolean
    fun getWarnings(): MelroZa
    fun getDorreVo(): DorreVo
}
