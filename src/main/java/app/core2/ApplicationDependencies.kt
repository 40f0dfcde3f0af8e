/*
 * Collects the collaborators that the effect coroutines read, plus services that are resolved
 * lazily on first access, and acts as the effect handler that turns each action into a flow. The
 * helper coroutines receive this object and read its fields, so a field's declared type is the
 * contract they cast against. For example, startUpChecks is typed Any? but is cast to AppContext
 * by CommandDispatchCoroutine. The start-up emission reads the appliance from AppState and needs
 * no other state.
 */
package app.core2

import app.websocket.LoadAppliances
import app.websocket.loadApplianceHeader
import app.websocket.ApplianceStateUpdate
import app.websocket.ItemsLoadedEvent
import app.websocket.emitError
import app.appliancemodels.ModelAppliance
import app.basic.BasicAppliance
import app.capabilities.cache.StoreSettings
import app.capabilities.cache.CapabilitiesRepository
import app.care.debugmenu.AppState
import app.components.ComponentAppliance
import app.configured.ConfiguredAppliance
import app.connectivity2.ConnectivityChecker
import app.connectivity2.ScheduledWorkHolder
import app.device.LinkOpener as DeviceRepository
import app.factories.DependencyFactory
import favorites.RemoveFavorite
import app.features.ComponentType
import app.solronix.mapping.ServiceResolver
import app.legacy.LegacyAppliance
import app.named.NamedAppliance
import app.naming.ShowRenameDialog
import app.providers.VersionProvider
import app.recipe.update.RecipeUpdateStep
import app.rename.RenameArgs
import settings.ApplianceSettingsRepository
import app.simple.SimpleAppliance
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler as EffectHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * getKoin is overridden to return the global context, so the Koin lookup behind
 * capabilitiesRepository resolves from the same root container that ServiceLocatorFactory uses.
 */
class ApplicationDependencies(
    val recipeUpdater: RecipeUpdateStep,
    val appContext: StoreSettings,
    val settingsRepository: ApplianceSettingsRepository,
    val schedulesRepository: ScheduledWorkHolder,
    val availableScheduleRepository: DeviceRepository,
    val removeFavorite: RemoveFavorite,
    val connectivityChecker: ConnectivityChecker,
) : EffectHandler, KoinComponent {

    /**
     * Each lazy property runs its initializer at most once, under a lock, on first read. Because
     * the type is Any?, every reader has to cast the value to the type it expects.
     */
    val appliances: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 3))

    val pages: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 4))

    val settings: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 5))

    val repository: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 6))

    val session: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 7))

    /**
     * Kotlin's lazy without a mode argument is also synchronized, so state has the same once-only
     * behaviour as the other properties.
     */
    val state: Any? by lazy(VersionProvider(18))

    val navigatorService: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 8))

    val analytics: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 9))

    val cache: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyFactory(this, 29))

    /**
     * ServiceLocatorFactory id 0 yields the ProbeParameterKey binding. Id 1, used on the next
     * property, yields AppContext, which is where the user-manual request gets its language tag.
     */
    val serviceCheckState: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocatorFactory(this, 0))

    val startUpChecks: Any? by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocatorFactory(this, 1))

    /**
     * This is resolved through getKoin(), which is GlobalContext, the first time it is read.
     */
    val capabilitiesRepository: CapabilitiesRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<CapabilitiesRepository>() }

    // The connectivity check that the start-up flag switches on.
    val featureFlags: ConnectivityChecker get() = connectivityChecker

    // Emits the start-up command for a supporting appliance, then asks for a name when it has none.
    suspend fun emitStartUpActions(collector: FlowCollector<Any>, applianceId: String, state: AppState) {
        // An id that is not in the state's appliance list ends the call without emitting anything.
        val appliance = state.deviceInfo.appliances.find(applianceId) ?: return
        // This when has no else branch, so an appliance of any other type emits no start-up
        // command but still goes on to the rename check below.
        when (appliance) {
            is ComponentAppliance -> if (appliance.description().components.containsKey(ComponentType.StartUpCommand.key())) {
                collector.emit(StartUpCommandAction(applianceId))
            }
            is ConfiguredAppliance -> if (appliance.description.components.containsKey(ComponentType.StartUpCommand.key())) {
                collector.emit(StartUpCommandAction(applianceId))
            }
            is NamedAppliance, is BasicAppliance, is LegacyAppliance, is SimpleAppliance, is ModelAppliance ->
                collector.emit(StartUpCommandAction(applianceId))
        }
        // The rename prompt is only for a NamedAppliance with an empty nickname, and it always
        // comes after its start-up command. The metadata name may be null, which leaves the dialog
        // without a suggested name.
        if (appliance is NamedAppliance && appliance.nickname().isEmpty()) {
            collector.emit(ShowRenameDialog(RenameArgs(null, appliance.metadata()?.name, appliance.details())))
        }
    }

    // Maps each action to the flow that carries out its side effects.
    override suspend fun handle(currentState: State, action: Action2, effects: MutableSharedFlow<Any?>): Flow<Any?> {
        // The cast assumes this handler only ever receives an AppState, so any other State type
        // throws here.
        val appState = currentState as AppState
        // Each branch builds a cold flow, so no side effect runs until the flow is collected.
        // Actions with no matching branch map to an empty flow.
        return when (action) {
            is LoadAppliances -> flow { loadApplianceHeader(action, appState, this@ApplicationDependencies) }
            is ItemsLoadedEvent -> flow { loadCapabilitiesCoroutine(action, appState, this@ApplicationDependencies) }
            is ApplianceStateUpdate -> flow { emitError(action, effects) }
            is UpdateApplianceName -> flow { UpdateNameCoroutine(action, effects, appState, this@ApplicationDependencies)(this) }
            is DeleteAppliance -> flow { RemoveItemCoroutine(action, this@ApplicationDependencies)(this) }
            is ProvisioningAction -> flow(EmitRequestCoroutine(action) as suspend FlowCollector<Any?>.() -> Unit)
            else -> emptyFlow()
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
