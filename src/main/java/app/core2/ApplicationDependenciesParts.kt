package app.core2

import app.appliance.model.Appliance
import app.appliance11.ApplianceService
import app.care.debugmenu.AppState
import app.recipe.update.RecipeUpdateStep
import app.state.CoreState
import app.websocket.ApplianceListState
import app.wellbeing.reducer.Action2
import org.koin.core.context.GlobalContext

// What the store's core effect handler (ApplicationDependencies) and the coroutines it runs read
// of it, of the store's state and of their actions, and the tree does not give under those names.

/** The repository of the appliances' commands and names: the recipe update step (a RecipeUpdater). */
val ApplicationDependencies.commandRepository: RecipeUpdateStep
    get() = recipeUpdater

/** The appliance cloud's service of the appliance list (removal of an appliance). */
val ApplicationDependencies.applianceService: ApplianceService
    get() = GlobalContext.get().get()

/** The signed-in user's side of the state: the user's appliances and account. */
class DeviceInfo(val appliances: ApplianceListState, val account: app.account2.AccountState)

/** What the store knows of the user's devices, as the core handler reads it. */
val AppState.deviceInfo: DeviceInfo
    get() = DeviceInfo(coreState.applianceListState, coreState.accountState)

/** The appliance with [applianceId] in the list; null when there is none. */
fun ApplianceListState.find(applianceId: String): Appliance? = findAppliance(applianceId)

/** The appliance settings of the core state: the list of the user's appliances. */
val CoreState.settings: ApplianceListState
    get() = applianceListState

/** Asks for the start-up command of the appliance [applianceId]. */
data class StartUpCommandAction(val applianceId: String) : Action2

/**
 * The rename of an appliance is finished (successful, failed or refused): the end of an update
 * ([ProvisioningStepN]), on which the list's reducer ends its loading.
 */
val NameUpdateFinished: ProvisioningStepN
    get() = ProvisioningStepN.INSTANCE

/** A step of the provisioning flow, with its [value]. */
data class ProvisioningAction(val value: Any?) : Action2

/** The request of the provisioning flow that [ProvisioningAction] carries. */
data class ProvisioningRequest(val value: Any?) : Action2
