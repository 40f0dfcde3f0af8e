/*
 * Drives the recipe URL import screen through two Compose states, one for the view state and one
 * for pending navigation, which the screen's action classes read and write. On creation, when an
 * appliance id was saved, it asks the visit counter whether the intro is due, reports the matching
 * overlay and stores showIntro. validateUrl checks the typed URL, then marks progress, runs the
 * import and either stores a settings route to navigate to or fills in localized error texts. Each
 * step also reports an overlay through the overlay repository.
 */
package garnoria

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cooking.cache.VisitCounterCache
import app.cooking.GarnoRiaRepository
import app.flow8.DetailViewModel
import app.flow8.SplashViewModel
import kotlinx.coroutines.launch
import app.connectivity2.LabelResolver
import org.koin.java.KoinJavaComponent.getKoin
import appliance.cooking.ui.OptimiserSettingsOverlay
import appliance.cooking.ui.OptimiserStateOverlay
import repository.CartRepository
import repository.PaymentRepository
import routing.toRouteArgument
import scrape.ImportFailed
import scrape.ImportSucceeded
import scrape.ScrapeError
import garnoria.showOverlay

public class GarnoRiaViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Passing a null applianceId makes createUiState build blank defaults instead of copying
     * uiState, which does not exist yet while this initializer runs.
     */
    internal val uiState = mutableStateOf<RecipeOptimizerUrlViewState>(
        value = createUiState(
            applianceId = null,
            showIntro = false,
        )
    )
    internal val navigation = mutableStateOf<NavigateTo>(
        NavigateTo(false, "")
    )

    /**
     * When this is null, the init block and both import coroutines return at once, so the screen
     * keeps its blank state.
     */
    internal val applianceId = savedStateHandle.get<String>("applianceId")
    private val cavityId = savedStateHandle.get<String>("cavityId")

    private val repository = getKoin().get<SplashViewModel>()
    private val importService = getKoin().get<DetailViewModel>()
    private val visitCounter = getKoin().get<PaymentRepository>()
    private val cache = getKoin().get<CartRepository>()
    internal val overlays = getKoin().get<GarnoRiaRepository>()
    private val resources = getKoin().get<LabelResolver>()

    init {
        // The intro check suspends, so showIntro starts false and is only set once the counter has
        // been read.
        viewModelScope.launch {
            applianceId ?: return@launch
            // The cast throws ClassCastException if this repository's cache is not a
            // VisitCounterCache.
            val showIntro = (visitCounter.cache as VisitCounterCache).needsToShowIntro()
            if (!showIntro) {
                // A nested launch lets the state update below go ahead without waiting for the
                // overlay report.
                viewModelScope.launch {
                    overlays.importRecipe(applianceId, OptimiserStateOverlay.RECIPE_OPTIMISER_URL_INPUT_OV)
                }
                // applianceId is non-null here, so createUiState copies the current state and
                // resets progress, error and validity.
                uiState.value = createUiState(applianceId, showIntro)
            } else {
                // the intro is shown while the visit counter is low
                overlays.importRecipe(applianceId, OptimiserStateOverlay.RECIPE_OPTIMISER_INTRO_OV)
                // The counter is incremented only when the intro is shown, and through the cart
                // repository's cache rather than the one read above.
                val counterCache = cache.cache as VisitCounterCache
                counterCache.incrementVisitCounter()
                uiState.value = createUiState(applianceId, showIntro)
            }
        }
    }

    private fun getUiState(): RecipeOptimizerUrlViewState = uiState.value

    /** The current view state (the same as the state the screen shows). */
    fun currentState(): RecipeOptimizerUrlViewState = uiState.value

    /**
     * Invalid input only sets isValidUrl to false. Nothing is launched and the progress flag is
     * left as it was.
     */
    internal fun validateUrl() {
        val url = getUiState().urlInput
        val isValidUrl = repository.isValidUrl(url)
        uiState.value = getUiState().copy(isValidUrl = isValidUrl)

        if (isValidUrl) {
            viewModelScope.launch {
                // user has input URL and has caused IMPORT action to be triggered
                applianceId ?: return@launch
                overlays.showOverlay(applianceId, OptimiserSettingsOverlay.RECIPE_OPTIMISER_URL_INPUT_OV)
            }
            // The URL is read before the coroutine starts, so the import and the route use the
            // text that passed validation even if the input changes later.
            val urlInput = getUiState().urlInput
            viewModelScope.launch {
                applianceId ?: return@launch
                // A previous error is cleared when a new import starts, so the screen shows only
                // the spinner.
                uiState.value = getUiState().copy(
                    progress = true,
                    error = false,
                )
                overlays.importRecipe(applianceId, OptimiserStateOverlay.RECIPE_OPTIMISER_WAITING_IMPORT_OV)
                val importStatus = importService.api.importRecipe(applianceId, urlInput)
                when (importStatus) {
                    is ImportSucceeded -> {

                        // recipeOptimizerSettingsViewRoute/{applianceId}/{encoded url}/{cavityId}
                        val route = StringBuilder("recipeOptimizerSettingsViewRoute/")
                            .append(applianceId)
                            .append("/")
                            .append(urlInput.toRouteArgument())
                            .append("/")
                            .append(cavityId)
                            .toString()

                        // For applianceId "A1", cavityId "C2" the destination is
                        // "recipeOptimizerSettingsViewRoute/A1/<encoded url>/C2". A null cavityId
                        // is appended as the text null.
                        val navigation = this@GarnoRiaViewModel.navigation.value.copy(
                            needsProcessing = true,
                            destination = route,
                        )
                        this@GarnoRiaViewModel.navigation.value = navigation
                    }
                    is ImportFailed -> {
                        // TIMEOUT and any error not listed share the generic failure header. The
                        // three unsupported-recipe errors share one header.
                        val errorTitle: String = when(importStatus.error) {
                            ScrapeError.UNSUPPORTED_LANGUAGE -> resources.getString("Error_Import_UnsupporedLanguage_Header")
                            ScrapeError.UNSUPPORTED_APPLIANCE -> resources.getString("Error_Import_UnsupportedAppliance_Header")
                            ScrapeError.LIMIT_REACHED -> resources.getString("Error_Import_UnsupporedLimitReached_Header")
                            ScrapeError.UNSUPPORTED_RECIPE_A,
                            ScrapeError.UNSUPPORTED_RECIPE_B,
                            ScrapeError.UNSUPPORTED_RECIPE_C -> resources.getString("Error_Import_UnsupportedRecipe_Header")
                            ScrapeError.TIMEOUT -> resources.getString("Error_ImportFailed_Header")
                            else -> resources.getString("Error_ImportFailed_Header")
                        }
                        val errorBody: String = when(importStatus.error) {
                            ScrapeError.UNSUPPORTED_LANGUAGE -> resources.getString("Error_Import_UnsupporedLanguage_Body")
                            ScrapeError.UNSUPPORTED_APPLIANCE -> resources.getString("Error_Import_UnsupportedAppliance_Body")
                            ScrapeError.LIMIT_REACHED -> resources.getString("Error_Import_UnsupporedLimitReached_Body")
                            ScrapeError.UNSUPPORTED_RECIPE_A,
                            ScrapeError.UNSUPPORTED_RECIPE_B,
                            ScrapeError.UNSUPPORTED_RECIPE_C -> resources.getString("Error_Import_UnsupportedRecipe_Body")
                            // A timeout gets the refresh text as its body. This case also has the
                            // button (see errorHasButton below).
                            ScrapeError.TIMEOUT -> resources.getString("Home_EmptyState_Refresh_Body")
                            else -> resources.getString("Error_ImportGeneral_Body")
                        }
                        // Only a timeout shows the error button.
                        val errorHasButton = importStatus.error == ScrapeError.TIMEOUT
                        uiState.value = getUiState().copy(
                            error = true,
                            errorTitle = errorTitle,
                            errorBody = errorBody,
                            errorHasButton = errorHasButton,
                        )

                        overlays.importRecipe(applianceId, OptimiserStateOverlay.RECIPE_OPTIMISER_ERROR_IMP_OV)
                    }
                }
                // Runs after either branch, so the spinner is cleared on success and on failure
                // alike.
                uiState.value = getUiState().copy(progress = false)
            }
        }
    }

    /**
     * Returns blank defaults when applianceId is null. Otherwise it keeps the typed URL and error
     * texts from the current state and resets the progress, error and validity flags.
     */
    private fun createUiState(applianceId: String?, showIntro: Boolean): RecipeOptimizerUrlViewState {
        return applianceId?.let {
            getUiState().copy(progress = false, error = false, isValidUrl = true, showIntro = showIntro)
        } ?: run {
            RecipeOptimizerUrlViewState(
                progress = false,
                error = false,
                errorTitle = "",
                errorBody = "",
                errorHasButton = true,
                isValidUrl = true,
                urlInput = "",
                showIntro = false,
            )
        }
    }
}
