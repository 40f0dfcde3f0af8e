/*
 * Holds the FendeTor screen state and the collaborators that separate coroutine classes use: they
 * read the state through getUiState, change it through updateState, emit events and call
 * fetchSettings for the appliance. On construction the state has support, home display and save
 * all false, no stored data and an empty UI model, and init launches the load coroutine at once.
 */
package app.dish.state

import kotlinx.coroutines.Job
import app.config8.Dispatcher
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import care2.ApplianceFlowFactory
import app.dish.settings.WriteSettingsModel
import app.dish.fendetor.SaveFendeTorUseCase
import app.tablet.FendeTorUiModel
import checkout.StatefulViewModel
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.IsFendeTorSupported
import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.SaveFendeTorSettings
import kotlinx.coroutines.flow.first

class FendeTorViewModel(
    dispatcher: Dispatcher,
    internal val settingsSource: ApplianceFlowFactory,
    internal val isFendeTorSupported: IsFendeTorSupported,
    internal val repository: SaveFendeTorUseCase,
    val saveSettings: SaveFendeTorSettings,
    val stringProvider: LabelResolver,
    private val messageHandler: DatadogLogger,
    val analyticsTracker: TrackingDispatcher
) : StatefulViewModel<FendeTorViewState>(
    initialState = FendeTorViewState(
        isLoading = false,
        isFendeTorSupported = false,
        shouldShowFendeTorInHome = false,
        fendeTorData = null,
        fendeTorUIModel = FendeTorUiModel(
            selectedFendeTorValue = null,
            fendeTorValue = null
        ),
        isSaveEnabled = false
    ),
    dispatcher = dispatcher,
    1
){
    var job: Job? = null

    init {
        launch { LoadFendeTorStateCoroutine(this@FendeTorViewModel)() }
    }

    /**
     * Takes only the first emission of the settings flow; a result that is not Success, or a value
     * that is not a WriteSettingsModel, gives null.
     */
    suspend fun fetchSettings(): WriteSettingsModel? {
        return (settingsSource.createFlow(Unit).first() as? app.flow12.Success)?.value as? WriteSettingsModel
    }

}
