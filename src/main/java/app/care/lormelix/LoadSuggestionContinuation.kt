/*
 * Loads a program suggestion for the selected appliance and publishes it to the view model's
 * state. It stores the appliance as uiState, asks the use case for a program id, turns that id
 * into a program name through the appliance's program catalog, and builds a UI model of four
 * resolved texts before setting a non-loading SuggestProgramViewState. It writes uiState,
 * selectedProgramId and selectedCategory on the view model. ShowSuggestionEventContinuation reads
 * uiState and TrackSuggestionContinuation reads selectedProgramId, so this has to run first for
 * them to see this appliance and program.
 */
package app.care.lormelix

import appliance.clean.ApplianceIdUtils
import app.flow12.Success
import app.appliance13.ApplianceModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.programs.ProgramCatalog
import app.programs.catalog.ApplianceProgramCatalog
import app.programs.id.ProgramId
import app.programs.wrapper.ProgramCatalogWrapper
import app.suggestions.model.LormeLixUiModel
import app.text.TextKeys
import java.util.Locale

class LoadSuggestionContinuation(private val viewModel: CareLormeLixViewModel) : suspend (CoroutineScope) -> Unit {

    /** As the view model's Java side builds it, with the (unused) continuation of its launch. */
    constructor(viewModel: CareLormeLixViewModel, continuation: Continuation<*>?) : this(viewModel)

    /** As the launch block of the view model: loads in the scope it is launched in. */
    override suspend fun invoke(coroutineScope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val applianceResult = viewModel.selectedAppliance()
        // If the appliance lookup fails, nothing on the view model is touched, not even uiState.
        if (applianceResult !is Success) return
        val applianceModel = applianceResult.value as ApplianceModel
        viewModel.uiState = applianceModel
        val programIdResult = viewModel.lormeLixUseCase(applianceId = applianceModel.id)
        // When the use case fails, uiState is already set but selectedProgramId keeps its earlier
        // value and no state update is published.
        if (programIdResult is Success) {
            viewModel.selectedProgramId = programIdResult.value as String
            val applianceType = applianceModel.applianceType
            val appliancePnc = applianceModel.id
            // Some appliance ids need their program catalog wrapped.
            val programCatalog: ProgramCatalog = if (ApplianceIdUtils.isWrappedPnc(appliancePnc)) {
                ProgramCatalogWrapper(ApplianceProgramCatalog(applianceType, appliancePnc))
            } else {
                ApplianceProgramCatalog(applianceType, appliancePnc)
            }
            // The stored string id is parsed into a ProgramId and looked up in the chosen catalog.
            val programName = programCatalog.programName(ProgramId.from(viewModel.selectedProgramId))
            val resourceProvider = viewModel.resourceProvider
            // The resolved program name is kept as selectedCategory and then formatted into the
            // promo body text below.
            viewModel.selectedCategory = resourceProvider.resolve(programName)
            // The four texts are the title, the body with the program name, the accept label and
            // the decline label. The accept label is uppercased with Locale.ROOT, so the case
            // mapping does not depend on the device locale.
            val uiModel = LormeLixUiModel(
                resourceProvider.resolve(TextKeys.of("Feed_Oko_Title_Short")),
                resourceProvider.format(TextKeys.of("OKO_Promo_Body"), viewModel.selectedCategory),
                resourceProvider.resolve(TextKeys.of("TryIt_CTA")).uppercase(Locale.ROOT),
                resourceProvider.resolve(TextKeys.of("NoThanks_CTA"))
            )
            viewModel.updateState { SuggestProgramViewState(isLoading = false, uiModel = uiModel) }
        }
    }
}
