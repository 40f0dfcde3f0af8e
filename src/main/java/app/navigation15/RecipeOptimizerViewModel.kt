/*
 * Drives the recipe optimizer screen for one appliance, whose id, optimizer address and cavity
 * come from the saved navigation arguments. On creation, and again on the Optimize action, it
 * fetches the recipe, keeps it in importedRecipe, rebuilds settingsState from it and reports the
 * recipe's mode through fetchOptimiser. Applying sends the kept recipe through resolveEntry, then
 * either sets navigationState to the expanded appliance route or sets snackbarState to the
 * save-failed message. The three state properties are Compose state, so each reassignment is what
 * the screen observes.
 */
package app.navigation15

import app.R
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appliance.cooking.ui.OptimiserSettingsOverlay
import appliance.oven.CavityPosition
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.checkout.models.CalneTecLoader
import app.cooking.GarnoRiaRepository
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import app.di.lambdas.FavoriteSettingItem
import app.flow8.DetailViewModel
import app.flow8.SearchViewModel
import app.flow8.SourceResolver
import app.hood.ModelHandlerFactory
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import kotlinx.coroutines.launch
import market.Market
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import recipe.OptimiseResult
import recipe.RecipeInfo

class RecipeOptimizerViewModel(
    savedState: SavedStateHandle
) : ViewModel(),
    KoinComponent {

    private val recipeOptimizerApi: DetailViewModel = get()
    val applianceApi: SearchViewModel = get()
    private val settingsModesDataSource: SourceResolver = get()
    val pelrovoRepository: GarnoRiaRepository = get()
    private val labelResolver = get<LabelResolver>()
    private val timeFormatter = get<TimeFormatter>()
    val ovenRepository: CalneTecLoader = get()

    /**
     * Starts as the default, empty state because buildSettingsState gets no appliance or recipe.
     */
    var settingsState by mutableStateOf(buildSettingsState(null, null, null))
    var navigationState by mutableStateOf(NavigateTo())
    var snackbarState by mutableStateOf(ShowErrorSnackbar())

    /**
     * Null when the argument is absent; then optimising does nothing and applying shows the
     * save-failed snackbar.
     */
    val applianceId = savedState.get<String>("applianceId")
    val recipeOptimizerUrl: String = savedState.get<String>("recipeOptimizerUrl") ?: ""
    val cavityId = savedState.get<String>("cavityId")

    init {
        viewModelScope.launch {
            optimizeSettings()
        }
    }
    /** The recipe fetched from the recipe optimizer's address; null until it has been fetched. */
    var importedRecipe: RecipeInfo? = null

    /** The "Optimize" action: shows its progress and runs the optimise step again. */
    fun optimizeRecipeSettings() {
        // The flag is cleared only after the optimise step finishes, whatever it found; a
        // successful fetch also replaces settingsState, which already resets the flag before this
        // copy.
        settingsState = settingsState.copy(optimizeProgress = true)
        viewModelScope.launch {
            optimizeSettings()
            settingsState = settingsState.copy(optimizeProgress = false)
        }
    }

    /**
     * The "Continue without" action: shows its progress and applies the imported recipe as it is
     * (expandAppliance navigates on success or shows the save-failed snackbar); without an
     * appliance or a fetched recipe it shows the save-failed snackbar.
     */
    fun applyRecipeSettings() {
        // Copied to locals so the null checks still hold for the launched call, since
        // importedRecipe can be reassigned meanwhile.
        val id = applianceId
        val recipe = importedRecipe
        if (id == null || recipe == null) {
            showSaveFailedSnackbar()
            return
        }
        // Cleared again by expandAppliance in both of its handled outcomes.
        settingsState = settingsState.copy(applyProgress = true)
        viewModelScope.launch {
            expandAppliance(id, recipe)
        }
    }

    fun showSaveFailedSnackbar() {
        val errorMessage = ResourceStrings.getString(Keys.of("snackbar_save_failed"))
        snackbarState = ShowErrorSnackbar(true, errorMessage)
    }

    suspend fun expandAppliance(applianceId: String, recipeInfo: RecipeInfo) {
        val cavity = CavityPosition.toName(cavityId)
        val resultRecipeApplied  =
            settingsModesDataSource.resolveEntry(applianceId, recipeInfo, cavity, false)
        when(resultRecipeApplied) {
            is ProbeResultSuccess -> {
                // For applianceId "a1" the route is
                // "appliance_card_expanded/ovenExpandedViewRoute/a1"; progress is cleared before
                // navigating.
                val route = "appliance_card_expanded/ovenExpandedViewRoute/$applianceId"
                settingsState = settingsState.copy(applyProgress = false)
                navigationState = NavigateTo(true, route)
            }
            is FailureOutcome -> {
                settingsState = settingsState.copy(applyProgress = false)
                showSaveFailedSnackbar()
            }
        }
    }

    /**
     * Called from init and from optimizeRecipeSettings; without an applianceId, or when
     * fetchRecipe returns anything other than an OptimiseResult, importedRecipe and settingsState
     * stay as they were.
     */
    suspend fun optimizeSettings() {
        if (applianceId != null) {
            val result = recipeOptimizerApi.api.fetchRecipe(applianceId, recipeOptimizerUrl)
            if (result is OptimiseResult) {
                importedRecipe = result.recipe
                // The appliance's CalneTec, when it loads as an Appliance, selects the mode
                // handler and model name used for the items; otherwise null is passed.
                settingsState = buildSettingsState(applianceId, result.recipe, (ovenRepository.loadAppliance(applianceId).get() as Appliance?)?.calneTec())
                pelrovoRepository.fetchOptimiser(
                        applianceId = applianceId,
                        action = OptimiserSettingsOverlay.RECIPE_OPTIMISER_IMP_SETTINGS_OPTIMISE_OV,
                        payload = result.recipe.mode.name
                    )
            }
        }
    }

    /**
     * Returns the default state unless both applianceId and recipeInfo are given; otherwise it
     * builds four items in fixed order: cooking mode, first temperature, first duration and
     * preheat.
     */
    fun buildSettingsState(
        applianceId: String?,
        recipeInfo: RecipeInfo?,
        info: CalneTec?,
    ): RecipeOptimizerSettingsViewState {
        return if (applianceId != null && recipeInfo != null) {
            val durations = recipeInfo.durations
            // A recipe with durations [10, 5] counts as multi-step, yet only the first duration is
            // shown.
            val isMultiStep = durations.size > 1
            val mapper = get<ModelHandlerFactory> { parametersOf(info) }.createHandler()
            val cookingMode = recipeInfo.mode
            val settingItems = arrayListOf(
                FavoriteSettingItem(

                    settingIcon = getCookingModeTitle(cookingMode, Market.EU, info?.modelName),
                    settingLabel = ResourceStrings.getString(mapper.toUnit(cookingMode.title))
                ),
                FavoriteSettingItem(
                    settingIcon = R.drawable.ic_temperature,
                    settingLabel =  labelResolver.getFormattedString(
                            key = Keys.of("Temp_DegreesOnly"),
                            variable = (recipeInfo.temperatures.getOrNull(0)?.toInt()?.toString() ?: ""),
                        ),
                ),
                FavoriteSettingItem(
                    settingIcon = R.drawable.ic_time,
                    settingLabel = timeFormatter.formatDuration(
                        durations.getOrNull(0)?.let { (it * 60f).toLong() } ?: 0L,
                        null
                    ),
                ),
                FavoriteSettingItem(
                    settingIcon = R.drawable.ic_preheat,
                    settingLabel = if(recipeInfo.preheatNeeded) ResourceStrings.getString(Keys.of("PreheatNeeded_Label"))
                    else ResourceStrings.getString(Keys.of("PreheatNotNeeded_Label")),
                ),
            )

            // Progress, error and dialog flags take their false defaults here.
            RecipeOptimizerSettingsViewState(
                url = recipeInfo.url,
                settingItems = settingItems,
                isMultiStep = isMultiStep,
            )
        }else {
            RecipeOptimizerSettingsViewState()
        }
    }
}
