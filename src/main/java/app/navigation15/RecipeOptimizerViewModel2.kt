package app.navigation15

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.R
import app.api.Keys
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.di.lambdas.FavoriteSettingItem
import app.hood.ModelHandlerFactory
import market.Market
import org.koin.core.parameter.parametersOf
import app.appliance.model.CalneTec
import app.checkout.models.CalneTecLoader
import app.connectivity2.ResourceStrings
import app.cooking.GarnoRiaRepository
import app.flow8.DetailViewModel
import app.flow8.RecipeOptimizerApi
import app.flow8.SourceResolver
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import appliance.cooking.ui.OptimiserSettingsOverlay
import appliance.cooking.ui.OptimiserStateOverlay
import appliance.oven.CavityPosition
import optimizer.OptimizerOutcome
import optimizer.OptimizerSelection
import optimizer.toOptimizerOutcome
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import recipe.OptimiseResult
import recipe.RecipeInfo

/**
 * The recipe optimizer view model in the shape that WaitOptimisedCoroutine, ApplyOverridesCoroutine,
 * MultiStepOverridesCoroutine and app.comments.ActionDispatcher (kinds 21-23) use (its
 * states are MutableState properties and its steps companion functions, which clash with
 * RecipeOptimizerViewModel's `by mutableStateOf` vars). It does what RecipeOptimizerViewModel does,
 * with the same sources, and builds its settings state with it.
 */
class RecipeOptimizerViewModel2(savedState: SavedStateHandle) : ViewModel(), KoinComponent {

    private val recipeOptimizerApi: DetailViewModel = get()
    private val settingsModesDataSource: SourceResolver = get()
    val pelrovoRepository: GarnoRiaRepository = get()
    val ovenRepository: CalneTecLoader = get()

    /** The optimizer's calls that apply a recipe's optimised settings. */
    val optimizerApi = OptimizerApi(OptimizerDataSource(recipeOptimizerApi.api))

    /** The optimizer's calls that optimise a recipe for the appliance. */
    val applianceApi = OptimizerApplianceApi(OptimizerDataSource(recipeOptimizerApi.api))

    private val labelResolver = get<LabelResolver>()
    private val timeFormatter = get<TimeFormatter>()

    val settingsState: MutableState<RecipeOptimizerSettingsViewState> = mutableStateOf(RecipeOptimizerSettingsViewState())
    val navigationState: MutableState<NavigateTo> = mutableStateOf(NavigateTo())
    val snackbarState: MutableState<ShowErrorSnackbar> = mutableStateOf(ShowErrorSnackbar())

    /** Read from navigation arguments; a null id makes the coroutines do nothing. */
    val applianceId: String? = savedState.get<String>("applianceId")

    /** A missing URL becomes an empty string rather than null. */
    val recipeOptimizerUrl: String = savedState.get<String>("recipeOptimizerUrl") ?: ""
    val cavityId: String? = savedState.get<String>("cavityId")

    /** The recipe fetched from the recipe optimizer's address; null until it has been fetched. */
    var importedRecipe: RecipeInfo? = null

    fun getSettingsState(): RecipeOptimizerSettingsViewState = settingsState.value

    fun getNavigationState(): NavigateTo = navigationState.value

    fun showSaveFailedSnackbar() {
        snackbarState.value = ShowErrorSnackbar(true, ResourceStrings.getString(Keys.of("snackbar_save_failed")))
    }

    /**
     * The settings state of [selection] for the oven [applianceId], built as RecipeOptimizerViewModel
     * builds it: the default empty state unless both are present; [info] may stay null.
     */
    fun buildSettingsState(applianceId: String?, selection: OptimizerSelection?, info: CalneTec?): RecipeOptimizerSettingsViewState {
        val recipeInfo = selection?.recipe
        if (applianceId == null || recipeInfo == null) return RecipeOptimizerSettingsViewState()
        val durations = recipeInfo.durations
        val mapper = get<ModelHandlerFactory> { parametersOf(info) }.createHandler()
        val cookingMode = recipeInfo.mode
        val settingItems = arrayListOf(
            FavoriteSettingItem(
                settingIcon = getCookingModeTitle(cookingMode, Market.EU, info?.modelName),
                settingLabel = ResourceStrings.getString(mapper.toUnit(cookingMode.title)),
            ),
            FavoriteSettingItem(
                settingIcon = R.drawable.ic_temperature,
                settingLabel = labelResolver.getFormattedString(
                    key = Keys.of("Temp_DegreesOnly"),
                    variable = (recipeInfo.temperatures.getOrNull(0)?.toInt()?.toString() ?: ""),
                ),
            ),
            FavoriteSettingItem(
                settingIcon = R.drawable.ic_time,
                settingLabel = timeFormatter.formatDuration(durations.getOrNull(0)?.let { (it * 60f).toLong() } ?: 0L, null),
            ),
            FavoriteSettingItem(
                settingIcon = R.drawable.ic_preheat,
                settingLabel = if (recipeInfo.preheatNeeded) ResourceStrings.getString(Keys.of("PreheatNeeded_Label"))
                else ResourceStrings.getString(Keys.of("PreheatNotNeeded_Label")),
            ),
        )
        return RecipeOptimizerSettingsViewState(
            url = recipeInfo.url,
            settingItems = settingItems,
            isMultiStep = durations.size > 1,
        )
    }

    companion object {
        /**
         * Fetches the recipe from the optimizer's address and logs the optimise overlay; only a
         * recipe result is kept.
         */
        suspend fun optimizeSettings(viewModel: RecipeOptimizerViewModel2) {
            val applianceId = viewModel.applianceId ?: return
            val result = viewModel.recipeOptimizerApi.api.fetchRecipe(applianceId, viewModel.recipeOptimizerUrl)
            if (result is OptimiseResult) {
                viewModel.importedRecipe = result.recipe
                viewModel.pelrovoRepository.fetchOptimiser(
                    applianceId = applianceId,
                    action = OptimiserSettingsOverlay.RECIPE_OPTIMISER_IMP_SETTINGS_OPTIMISE_OV,
                    payload = result.recipe.mode.name,
                )
            }
        }

        /**
         * Applies [selection] to the oven: on success stops the apply progress and navigates to the
         * expanded oven card; on failure (or without an appliance) stops it and shows the
         * save-failed snackbar.
         */
        suspend fun expandAppliance(viewModel: RecipeOptimizerViewModel2, applianceId: String?, selection: OptimizerSelection) {
            if (applianceId == null) {
                viewModel.settingsState.value = viewModel.getSettingsState().copy(applyProgress = false)
                viewModel.showSaveFailedSnackbar()
                return
            }
            val cavity = CavityPosition.toName(viewModel.cavityId)
            when (viewModel.settingsModesDataSource.resolveEntry(applianceId, selection.recipe, cavity, false)) {
                is ProbeResultSuccess -> {
                    viewModel.settingsState.value = viewModel.getSettingsState().copy(applyProgress = false)
                    viewModel.navigationState.value = NavigateTo(true, "appliance_card_expanded/ovenExpandedViewRoute/$applianceId")
                }
                is FailureOutcome -> {
                    viewModel.settingsState.value = viewModel.getSettingsState().copy(applyProgress = false)
                    viewModel.showSaveFailedSnackbar()
                }
                else -> Unit
            }
        }
    }
}

/** The optimizer's apply calls, under the name the coroutines reach them by. */
class OptimizerApi(val dataSource: OptimizerDataSource)

/** The optimizer's optimise calls, under the name the coroutines reach them by. */
class OptimizerApplianceApi(val remoteDataSource: OptimizerDataSource)

/**
 * The recipe optimizer's calls for the oven [applianceId] and the recipe page at url (paths: the
 * call's name under the base address, placeholders, like fetchRecipe's).
 */
class OptimizerDataSource(private val api: RecipeOptimizerApi) {
    suspend fun applyOptimisedSettings(applianceId: String?, url: String): OptimizerOutcome =
        api.fetch("/applyOptimisedSettings/${applianceId.orEmpty()}", url).toOptimizerOutcome()

    suspend fun optimiseRecipe(applianceId: String?, url: String): OptimizerOutcome =
        api.fetch("/optimiseRecipe/${applianceId.orEmpty()}", url).toOptimizerOutcome()
}

/** Logs the optimiser state overlay [overlayType] for the oven [applianceId]. */
suspend fun GarnoRiaRepository.logStateOverlay(applianceId: String, overlayType: OptimiserStateOverlay): Any? =
    importRecipe(applianceId, overlayType)

/**
 * Logs the optimiser settings overlay [overlayType] for the oven [applianceId] with the
 * [optimisationMode] as its payload (the repository's call carries no target cook or address).
 */
suspend fun GarnoRiaRepository.logSettingsOverlay(
    applianceId: String,
    overlayType: OptimiserSettingsOverlay,
    optimisationMode: String,
    targetCook: String? = null,
    url: String? = null,
): Any? = fetchOptimiser(applianceId, overlayType, optimisationMode)
