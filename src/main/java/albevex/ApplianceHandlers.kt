/*
 * Picks the operations object that serves an appliance type or a stored appliance entity, and
 * tells whether an appliance's connection timed out after onboarding. resolveEntityHandler sends
 * most entities through resolveHandler by their type string, so both entry points share one
 * type-to-handler table. Most handlers come from the Koin container, while the oven and fallback
 * branches build a new instance on each call.
 */
package albevex

import app.ac.AcFactory
import app.ac.AirPurifierStateMapper
import app.ac.AirPurifierStateMapper2
import app.ac.ApplianceStateMapper
import app.ac.DeviceStateMapper
import app.ac.EntityConverter
import app.ac.MapDataConverter
import app.ac.VacuumStateUpdater
import L7.ApplianceEntity
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.state.ApplianceStateConverter
import app.fridge.state.FridgeStateMapper
import hood.state.HoodStateMapper
import app.care2.SolroNixMapper as ApplianceRequest
import app.payments.ops.PaymentOperations
import app.payments.ops.ProgramItemMerger
import app.ui.maps.MapStateMapper
import app.appliance15.OcpApplianceEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import wellbeing.ApplianceValueItem
import wellbeing.ConnectionState
import wellbeing.RvcStatus
import wellbeing.WellbeingStateBase

object ApplianceHandlers : KoinComponent {
    
    /**
     * Both branches use safe casts, so an appliance whose runtime class lacks the expected state
     * interface reads as not timed out instead of throwing.
     */
    fun isConnectionTimedOut(appliance: Appliance): Boolean {
        return when {
            appliance.applianceType.hasValueItemStatus() ->
                (appliance as? ApplianceValueItem)?.status == ConnectionState.ConnectionAfterOnboardingTimeout
            
            // These two types report the timeout through the command field rather than status, and
            // are checked only when hasValueItemStatus is false.
            appliance.applianceType in listOf(ApplianceType.WellbeingPureI9, ApplianceType.WellbeingMidas) ->
                (appliance as? WellbeingStateBase)?.command == RvcStatus.ConnectionAfterOnboardingTimeout
            
            else -> false
        }
    }

    /**
     * Branches are tested top to bottom and the first true predicate wins, so a type matching
     * several gets the earliest handler. Hood and Oven are matched by identity only after every
     * predicate fails, and any other type gets a new ProgramItemMerger(1).
     */
    fun resolveHandler(applianceType: ApplianceType): PaymentOperations = when {
        applianceType.usesApplianceRequest() -> get<ApplianceRequest>()
        applianceType.usesAcFactory() -> get<AcFactory>()
        applianceType.usesAirPurifierStateMapper() -> get<AirPurifierStateMapper>()
        applianceType.usesDeviceStateMapper() -> get<DeviceStateMapper>()
        applianceType.usesAirPurifierStateMapper2() -> get<AirPurifierStateMapper2>()
        applianceType.usesApplianceStateMapper() -> get<ApplianceStateMapper>()
        applianceType.usesVacuumStateUpdater() -> get<VacuumStateUpdater>()
        applianceType.usesEntityConverter() -> get<EntityConverter>()
        applianceType.usesMapDataConverter() -> get<MapDataConverter>()
        applianceType.usesMapStateMapper() -> get<MapStateMapper>()
        applianceType.usesFridgeStateMapper() -> get<FridgeStateMapper>()
        applianceType.usesApplianceStateConverter() -> get<ApplianceStateConverter>()
        applianceType == ApplianceType.Hood -> get<HoodStateMapper>()
        // The single-cavity oven's entity is read by the oven's state mapper.
        applianceType == ApplianceType.Oven -> app.oven.entity.OvenStateMapper()
        else -> ProgramItemMerger(1)
    }

    fun resolveEntityHandler(applianceEntity: ApplianceEntity): PaymentOperations {
        return when (applianceEntity) {
            is OcpApplianceEntity -> get<ProgramItemMerger>()
            
            else -> {
                // The type string is null when calneTec() returns null; it goes to fromString
                // unchanged, and the parsed type is then resolved by resolveHandler.
                val applianceType = applianceEntity.calneTec()?.applianceType
                applianceType.let(ApplianceType.Companion::fromString).let(::resolveHandler)
            }
        }
    }
}
