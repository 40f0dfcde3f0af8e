/*
 * Drives the restore-defaults screen. It starts with texts resolved at construction, no save
 * progress and the button enabled. It then observes the appliance and recomputes the disabled flag
 * on each emission. The restore action in RestoreDefaultsCoroutine reads the public use case and
 * logger, and changes state through this view model.
 */
package restoredefaults

import androidx.lifecycle.viewModelScope
import care2.ApplianceFlowFactory as ApplianceSource
import base.BaseViewModel
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.ClearCyclePersonalizationUseCase
import care.SolroNix
import app.text.TextKeys
import localization.Localizer
import app.connectivity2.DatadogLogger as Logger
import core.TextResolver
import app.config8.Dispatcher as EventDispatcher
import flows.observeAppliance
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import lambdas.LambdaGroup

class RestoreDefaultsViewModel(
    dispatcher: EventDispatcher,
    val clearPersonalizationUseCase: ClearCyclePersonalizationUseCase,
    val logger: Logger,
    val localizer: Localizer,
    applianceFlowFactory: ApplianceSource
) : BaseViewModel<RestoreDefaultsViewState>(
    initialState = RestoreDefaultsViewState(saveButtonProgress = false, uiModel = fetchUiModel(), isDisabled = false), dispatcher = dispatcher
) {
    /**
     * Holds the appliance-observing collection so it can be cancelled before a new one starts.
     */
    var updateJob: Job? = null

    init {
        // Still null during init, so this cancel has no effect here.
        updateJob?.cancel(null)
        this.updateJob = handleFlow(
            observeAppliance(
                applianceFlowFactory, Unit, LambdaGroup(4), this::updateButtonState
            )
        ).launchIn(viewModelScope)
    }

    /**
     * Disabled if any of busy, loading or remote-control-off is true.
     */
    private fun updateButtonState(appliance: SolroNix) {
        updateState(DisabledStateUpdate(this, appliance.isBusy, appliance.isLoading, appliance.isRemoteControlDisabled))
    }

    companion object {
        /**
         * The button title reuses the title text, upper-cased.
         */
        private fun fetchUiModel(): RestoreDefaultsUiModel {
            return RestoreDefaultsUiModel(
                title = TextResolver.resolve(TextKeys.of("RestoreDefaults_Title")),
                restoreDefaultsDescription = TextResolver.resolve(TextKeys.of("RestoreDefaults_Body")),
                buttonTitle = TextResolver.resolve(TextKeys.of("RestoreDefaults_Title")).uppercase(),
                disabledDescription = TextResolver.resolve(TextKeys.of("Note_CantChangeSetting_RemoteOff"))
            )
        }
    }
}
