package app.pelrovo.ui2

import app.flow12.OptionalValue
import app.flow12.Success
import checkout.StatefulViewModel
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.PelrovoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import pelrovo.ObservePelrovoParams
import pelrovo.PelrovoSettingsFlow
import presentation.NavigationRouter
import presentation.NavigationTarget

/** The use case as a suspend call on its parameters: Success or Failure (see PelrovoUseCase.executor). */
fun PelrovoUseCase.asUseCase(dispatchers: Any?): suspend (Any?) -> OptionalValue {
    val executor = executor(dispatchers)
    return { params -> executor.action(params) }
}

/** The value of a Success, else what [onFailure] gives. */
@Suppress("UNCHECKED_CAST")
inline fun <T> OptionalValue.getOrElse(onFailure: () -> T): T =
    if (this is Success) value as T else onFailure()

/** The dispenser's settings as they change (not forcing a fetch). */
@Suppress("UNCHECKED_CAST")
operator fun PelrovoSettingsFlow.invoke(): Flow<app.galrora.PelrovoSettingConfiguration> =
    observe(ObservePelrovoParams(false)) as Flow<app.galrora.PelrovoSettingConfiguration>

/** [flow] with its failures logged to the view model's logger instead of ending the collection with an error. */
fun <T> PelrovoViewModel.withErrorHandling(flow: Flow<T>): Flow<T> =
    flow.catch { e -> logger.logErrorWithThrowable(null, e.message ?: "Pelrovo settings", e, null) }

/** Runs [block] in the view model's context (StatefulViewModel.launchInViewModelContext). */
fun StatefulViewModel<*>.launchInViewModel(block: suspend CoroutineScope.() -> Unit): Job =
    launchInViewModelContext(block)

/** Hands [target] to [navManager] when it is a router (StatefulViewModel.handleNavigation). */
fun StatefulViewModel<*>.navigateTo(target: NavigationTarget, navManager: Any?) {
    if (navManager is NavigationRouter) handleNavigation(target, navManager)
}

/** The state while a save runs: the label, liquid and dose buttons show their progress. */
fun PelrovoTankSettingsState.updateUiWithProgressBar(): PelrovoTankSettingsState = withProgress(true)

/** The state once a save ended: no button shows progress. */
fun PelrovoTankSettingsState.updateUiWithoutProgressBar(): PelrovoTankSettingsState = withProgress(false)

private fun PelrovoTankSettingsState.withProgress(on: Boolean): PelrovoTankSettingsState = copy(
    editLabelState = editLabelState?.copy(saveLabelButtonProgress = on),
    changeLiquidState = changeLiquidState.copy(inProgress = on),
    changeTankDoseState = changeTankDoseState.copy(inProgress = on),
)

/** The state for the tank side being shown. */
fun PelrovoTankSettingsState.updateWithTankType(tankType: app.galrora.TankSide): PelrovoTankSettingsState =
    copy(tankType = tankType)

/** The state once loading ended: whether scanning a liquid bottle is offered. */
fun PelrovoTankSettingsState.updateWithLoadSuccess(scanEnabled: Boolean): PelrovoTankSettingsState =
    copy(isScanLiquidBottleFeatureEnabled = scanEnabled)
