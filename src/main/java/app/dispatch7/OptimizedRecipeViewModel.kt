/*
 * Holds the optimised-recipe screen's state in Compose mutable state and drives it through the
 * top-level loadOptimisationResult and applyOptimisationSettings functions, which read this
 * object's internal fields and repositories. Route arguments come from SavedStateHandle and
 * collaborators come from Koin through get(). Loading starts in init, and the Apply action
 * launches applying in viewModelScope. Results are written back to recipeState through
 * buildViewState, withApplyProgress or handleApplyResult. Errors reach the UI through
 * snackbarState and navigation through navigationState.
 */
package app.dispatch7

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appliance.oven.CavityPosition
import common.cookModeIcon
import app.appliance.model.CalneTec
import app.device.DurationFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import localization.localizedText
import modetexts.CookModeTextsFactory
import optimiser.RecipeDetails
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import region.Region
import repository.MyRecipesRepository
import repository.OptimizedRecipeSettingsStore
import repository.OvenCavityRepository
import repository.OvenRepository
import result.OutcomeFailure
import result.OutcomeSuccess
import service.RecipeOptimizerDifferenceService
import app.di.lambdas.FavoriteSettingItem
import strings.RepositoryStringResolver
import tracking.RecipeSource

/**
 * ViewModel for the Optimised Recipe Detail screen.
 */
class OptimizedRecipeViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {

    /**
     * With a null url and recipe, buildViewState returns the empty state before reading viewState,
     * which would otherwise touch recipeState while it is still being initialised.
     */
    internal val recipeState = mutableStateOf(buildViewState(null, false, null, emptyList(), null))
    /**
     * needsProcessing false with empty text means there is no pending navigation or snackbar.
     */
    internal val navigationState = mutableStateOf(NavigateTo(false, ""))
    internal val snackbarState = mutableStateOf(ShowErrorSnackbar(false, ""))
    internal val applianceId: String? = savedStateHandle.get<String>("applianceId")
    /**
     * A missing url becomes an empty string, and that string is still passed to every fetch.
     */
    internal val recipeOptimizerUrl: String = savedStateHandle.get<String>("recipeOptimizerUrl") ?: ""
    internal val cavityId: String? = savedStateHandle.get<String>("cavityId")

    internal val recipeRepository: MyRecipesRepository = get()
    internal val applianceRepository: OvenRepository = get()
    internal val cavityRepository: OvenCavityRepository = get()
    internal val settingsStore: OptimizedRecipeSettingsStore = get()
    internal val recipeSource: RecipeSource = get()
    internal val stringResolver: RepositoryStringResolver = get()
    internal val durationFormatter: DurationFormatter = get()
    internal val differenceService: RecipeOptimizerDifferenceService = get()

    val viewState: OptimizedRecipeViewState
        get() = recipeState.value

    /** Current navigation request; the UI observes it. */
    val navigation: NavigateTo get() = navigationState.value

    /**
     * Launched in viewModelScope, so loading is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            loadOptimisationResult(this@OptimizedRecipeViewModel)
        }
    }

    /** The Apply button: applies the optimised recipe's settings to the appliance, showing progress meanwhile. */
    fun applyRecipeSettings(): Job = viewModelScope.launch {
        applyOptimisationSettings(this@OptimizedRecipeViewModel)
    }

    internal fun showSaveError() {
        val message = stringResolver.resolve(localizedText("snackbar_save_failed"))
        snackbarState.value = ShowErrorSnackbar(true, message)
    }

    internal suspend fun handleApplyResult(applianceId: String?, recipe: RecipeDetails) {
        // The cavity is taken from the cavityId route argument, which may be null.
        val cavity = CavityPosition.fromName(cavityId)
        when (settingsStore.applySettings(applianceId, recipe, cavity, false)) {
            is OutcomeFailure -> showSaveError()
            is OutcomeSuccess -> {
                navigationState.value = NavigateTo(true, "appliance_card_expanded/ovenExpandedViewRoute/$applianceId")
            }
        }
        // Progress is cleared after either outcome, so the flag drops on success as well as on
        // failure.
        recipeState.value = OptimizedRecipeViewState.withApplyProgress(recipeState.value, false)
    }

    internal fun buildViewState(
        cavityUrl: String?,
        isMultiStep: Boolean,
        recipe: RecipeDetails?,
        baseDifferences: List<String>,
        currentCavity: CalneTec?
    ): OptimizedRecipeViewState {
        // A full state is built only when both an appliance id (passed as cavityUrl) and a recipe
        // are present; otherwise the result is an empty state with no rows.
        if (cavityUrl != null && recipe != null) {
            val current = viewState
            val modeTexts = get<CookModeTextsFactory> { parametersOf(currentCavity) }.create()
            val modeIcon = cookModeIcon(recipe.mode, Region.EU, currentCavity?.productType)
            val modeItem = FavoriteSettingItem(modeIcon, stringResolver.resolve(modeTexts.title(recipe.mode.title)))
            // Setting rows: mode, temperature, duration and preheat.
            val temperature = recipe.temperatures.getOrNull(0)?.toInt()?.toString() ?: ""
            val temperatureItem = FavoriteSettingItem(
                2131166796,
                stringResolver.format(localizedText("Temp_DegreesOnly"), temperature)
            )
            // The first step is read as minutes and converted to seconds: 12.5 gives 750, and no
            // steps gives 0.
            val seconds = recipe.steps.getOrNull(0)?.let { (it * 60.0f).toLong() } ?: 0L
            val durationItem = FavoriteSettingItem(2131165784, durationFormatter.format(seconds, null))
            val preheat = if (recipe.preheatNeeded) {
                stringResolver.resolve(localizedText("PreheatNeeded_Label"))
            } else {
                stringResolver.resolve(localizedText("PreheatNotNeeded_Label"))
            }
            return current.copy(
                applyProgress = false,
                url = recipe.url,
                isMultiStep = isMultiStep,
                settingItems = arrayListOf(modeItem, temperatureItem, durationItem, FavoriteSettingItem(2131166176, preheat)),
                optimizationDifferenceTexts = baseDifferences
            )
        }
        return OptimizedRecipeViewState(false, "", false, emptyList(), emptyList())
    }
}
