package app.care.actions

import app.appliance13.ApplianceModel
import app.config8.Dispatcher
import app.core2.SelectAppliance
import app.features.ShouldShowInterstitial
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.appliance.model.Appliance
import core.ErrorInfo
import app.progress2.ShouldNavigateToPushInterstitial
import app.progress2.SolroNixState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.CareStoreEffect
import care.SolroNixViewState
import care2.ApplianceCommand
import care2.ChangeApplianceOptionInput
import checkout.StatefulViewModel
import com.ixretra.oneapp.care.appliance.domain.usecases.ApplyOptimisticChange
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeMultipleApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.GetCareUserManualUrl
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.LoadCareQualeRo
import com.ixretra.oneapp.care.appliance.domain.usecases.ReloadSolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart
import com.ixretra.oneapp.care.appliance.domain.usecases.ShouldReloadSolroNix
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.HandleCareInAppReviewPresentationUseCase
import com.ixretra.oneapp.care.appliance.presentation.domain.usecases.ShouldPresentCareInAppReviewUseCase
import com.ixretra.oneapp.common.favorites.domain.usecase.ShouldShowSuggestAddToFavoriteUseCase
import commands.CommandEntry
import core.UseCaseResult
import params.CareAppliancePair
import commands.CommandType
import flow.FlowResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import progress.UpdateFinished
import sn.BaseSingleton
import state.ViewState

/**
 * The view model of the care screens of one appliance (the care graph of app.ui11.CareNavigation,
 * resolved per back stack entry, built by app.care.factories.DependencyFactory kind 14). Its state
 * is a [SolroNixViewState], declared as [ViewState]: the screens cast it. One-off events (store
 * effects, option results) go out on [events].
 */
class CareViewModel(
    dispatcher: Dispatcher,
    @JvmField val flowModel: FlowViewModel,
    private val getSelectedSolroNix: GetSelectedSolroNix,
    private val reloadSolroNix: ReloadSolroNix,
    private val shouldReloadSolroNix: ShouldReloadSolroNix,
    private val loadCareQualeRo: LoadCareQualeRo,
    internal val changeApplianceOption: ChangeApplianceOption,
    internal val changeMultipleApplianceOption: ChangeMultipleApplianceOption,
    internal val getCareUserManualUrl: GetCareUserManualUrl,
    private val sendExecuteCommand: SendExecuteCommand,
    private val sendPessimisticCommand: SendPessimisticCommandUseCase,
    private val setApplianceDelayStart: SetApplianceDelayStart,
    private val applyOptimisticChange: ApplyOptimisticChange,
    internal val shouldPresentCareInAppReview: ShouldPresentCareInAppReviewUseCase,
    internal val handleCareInAppReviewPresentation: HandleCareInAppReviewPresentationUseCase,
    internal val shouldShowSuggestAddToFavorite: ShouldShowSuggestAddToFavoriteUseCase,
) : StatefulViewModel<ViewState>(
    SolroNixViewState(
        appliance = null,
        isCapabilitiesLoaded = false,
        careProductState = SolroNixState(false, null, false, null),
        isApplyButtonEnabled = false,
        editingOption = null,
        applianceOtaState = null,
        loadingQualeRo = false,
    ),
    dispatcher,
) {

    /** True until the first appliance reaches the state. */
    @JvmField
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    private val careEvents = MutableSharedFlow<BaseSingleton>()

    /** One-off events for the screens: no replay, so an event sent before collection is lost. */
    val events: SharedFlow<BaseSingleton> = careEvents.asSharedFlow()

    init {
        // Store effects reach the screens as events: singletons as they are, others wrapped
        // (ApplianceEventCollector).
        launchInViewModelContext {
            @Suppress("UNCHECKED_CAST")
            val forward = ApplianceEventCollector(this@CareViewModel, null) as suspend (CareStoreEffect) -> Any?
            flowModel.effects.collect { effect -> forward(effect) }
        }
    }

    /** Sends [event] from its own coroutine on the main dispatcher, so the caller never waits. */
    fun emitEvent(event: BaseSingleton) {
        launchOnMain {
            careEvents.emit(event)
        }
    }

    private fun careState(): SolroNixViewState = getState() as SolroNixViewState

    private fun currentAppliance(): ApplianceModel? = careState().appliance

    /**
     * Follows the selected care appliance in the store for as long as the caller's coroutine
     * lives: each new snapshot goes into the state, and one that came back online is reloaded.
     */
    suspend fun observeSolroNixStateUpdate() {
        flowModel.state.collect {
            val selected = getSelectedSolroNix().getValue() as? ApplianceModel ?: return@collect
            val previous = currentAppliance()
            var appliance = selected
            if (previous != null && previous !== selected) {
                val reload = shouldReloadSolroNix(CareAppliancePair(previous, selected))
                if (reload is UseCaseResult.Success && reload.value) {
                    val reloaded = reloadSolroNix(selected.id)
                    if (reloaded is UseCaseResult.Success) (reloaded.value as? ApplianceModel)?.let { appliance = it }
                }
            }
            applyAppliance(appliance)
        }
    }

    /**
     * Puts [appliance] into the state. The step from no appliance to one clears loading, asks the
     * store for the interstitials and checks for the favourite suggestion and the in-app review,
     * once; an appliance that stops updating sends [UpdateFinished].
     */
    private suspend fun applyAppliance(appliance: ApplianceModel) {
        val previous = currentAppliance()
        updateState { (it as SolroNixViewState).copy(appliance = appliance, isCapabilitiesLoaded = true) }
        if (previous == null) {
            loadingState.value = false
            flowModel.onAction(ShouldShowInterstitial(appliance))
            // The warranty interstitial is offered once the screen listens to the events.
            launchInViewModelContext { careEvents.subscriptionCount.first { it > 0 }; observeErrorAction() }
            flowModel.dispatch(ShouldNavigateToPushInterstitial(appliance))
            val suggest = shouldShowSuggestAddToFavorite.handleEvent(appliance)
            if (suggest is flow.Result.Success<Boolean> && suggest.value) {
                launchInViewModelContext { careEvents.subscriptionCount.first { it > 0 }; emitEvent(ApplianceDefaultAction.instance) }
            }
            if (shouldPresentCareInAppReview.evaluate(appliance).getValue() == true) {
                handleCareInAppReviewPresentation.recordReviewPrompt(appliance)
            }
        } else if (previous.isUpdating && !appliance.isUpdating) {
            emitEvent(UpdateFinished.instance)
        }
    }

    /**
     * The user guide was opened from the interstitial steps: the appliance's remote-control
     * instructions are loaded, and loadingQualeRo is true while they are on their way.
     */
    fun onOpenedFromInterstitial() {
        val appliance = currentAppliance() ?: return
        updateState { (it as SolroNixViewState).copy(loadingQualeRo = true) }
        launchInViewModelContext {
            try {
                loadCareQualeRo.handleEvent(appliance)
            } finally {
                updateState { (it as SolroNixViewState).copy(loadingQualeRo = false) }
            }
        }
    }

    /** The user picked [option] on a settings screen: it is sent like any other entry. */
    fun onOptionSelected(option: CommandEntry) {
        executeCommand(option)
    }

    /**
     * Sends [entry] as a change of the current appliance; with no appliance nothing is sent. The
     * apply button is off while it is on its way, and a confirmed change replaces the appliance.
     */
    fun executeCommand(entry: CommandEntry) {
        val appliance = currentAppliance() ?: return
        updateState { (it as SolroNixViewState).copy(editingOption = entry, isApplyButtonEnabled = false) }
        launchInViewModelContext {
            val result = changeApplianceOption.changeOption(ChangeApplianceOptionInput(appliance, entry))
            updateState {
                val state = it as SolroNixViewState
                when (result) {
                    is FlowResult.Success -> state.copy(appliance = result.value, editingOption = null)
                    is FlowResult.Failure -> state.copy(editingOption = null, isApplyButtonEnabled = true)
                }
            }
        }
    }

    /**
     * Sends a command for the whole appliance (start, pause, resume ...). The button of [type]
     * shows progress until the send is done; a failed send marks an internal error.
     */
    fun sendCommand(type: CommandType) {
        val appliance = currentAppliance() ?: return
        updateState {
            val state = it as SolroNixViewState
            state.copy(careProductState = state.careProductState.copy(progress = true, loadingButton = type))
        }
        launchInViewModelContext {
            val result = sendExecuteCommand.executeCommand(ApplianceCommand(appliance, type))
            updateState {
                val state = it as SolroNixViewState
                val done = state.careProductState.copy(progress = false, loadingButton = null, isInternalError = result !is Success)
                val updated = (result as? Success)?.value as? ApplianceModel
                state.copy(appliance = updated ?: state.appliance, careProductState = done)
            }
        }
    }

    /**
     * Fetches [appliance] anew from the cloud (by its id); the fresh copy replaces the state's
     * appliance. A success holds it, a failure the reason.
     */
    suspend fun processItem(appliance: Appliance): OptionalValue =
        when (val result = reloadSolroNix(appliance.id)) {
            is UseCaseResult.Success -> {
                updateState { (it as SolroNixViewState).copy(appliance = result.value) }
                Success(result.value)
            }
            is UseCaseResult.Failure -> Failure(PelrovoError((result.error as? ErrorInfo)?.message ?: result.error?.toString()))
        }

    /** Makes [applianceId] the selected appliance of the store. */
    fun selectAppliance(applianceId: String) {
        flowModel.dispatch(SelectAppliance(applianceId))
    }

    /** The store that the screen's events are posted to (the same object as [flowModel]). */
    val screenEvents: FlowViewModel
        get() = flowModel
}
