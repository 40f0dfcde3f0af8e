/*
 * Builds the oven cavity screen by collecting five view-model state flows as Compose state,
 * reading the selected cavity from a shared MutableState, and passing all of it to CavityContent.
 * Apart from the null cooling-fan callback and the constructor's suspendAction, every handler
 * passed along is created inside remember, so the same instance is reused across recompositions
 * while its keys stay the same. The cavityPosition state is read by Content and is also handed to
 * several of those handlers.
 */
package app.oven2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.appliance14.StateSetterLambda2 as StateSetterLambda
import app.appliance21.ApplianceViewModel
import app.appliance21.CavityBottomViewModel
import app.appliance21.CavityControlsViewModel
import app.appliance21.OvenViewModel2 as CavityLightViewModel
import app.appliance21.setCavityLightOn
import app.appliance21.CavityRecipeViewModel
import app.appliance21.OvenAssistantViewModel
import app.appliance21.ProductImageViewModel
import app.banner.BannerState as ChartState
import app.connectivity2.LabelResolver
import app.navigation.ActionDispatcher2
import app.navigation6.LambdaDispatcher3 as LambdaDispatcher
import ota.ApplianceOtaState
import app.reader.FavoriteEditViewModel
import app.reader.clearFavoritesViewState
import app.screens2.CavityContent2 as CavityContent
import app.snackbar.SnackbarController
import app.ui4.ClickHandler
import appliance.oven.CavityPosition
import shortcut2.DispatchLambda
import androidx.navigation.NavController

/**
 * Holds the view models, navigation objects and shared cavityPosition state that Content reads;
 * the class keeps no state of its own.
 */
class OvenCavityScreen(
    private val ovenState: ApplianceViewModel,
    private val assistantViewModel: OvenAssistantViewModel,
    private val uiStateSource: CavityLightViewModel,
    private val recipeSource: CavityRecipeViewModel,
    private val cavityBottomViewModel: CavityBottomViewModel,
    private val productImage: ProductImageViewModel,
    private val favoriteEditViewModel: FavoriteEditViewModel,
    private val navController: NavController,
    private val expandedState: OvenExpandedViewState,
    private val expandedViewModel: OvenExpandedViewModel,
    private val labelResolver: LabelResolver,
    private val otaState: ApplianceOtaState,
    private val chart: ChartState,
    private val snackbarController: SnackbarController,
    private val controlsViewModel: CavityControlsViewModel,
    private val suspendAction: (Any?, Any?) -> Any?,
    private val cavityPosition: MutableState<CavityPosition>,
) {
    @Composable
    fun Content(
        unusedPosition: (CavityPosition) -> Unit,
        unused: Boolean,
    ) {
        // Each collectAsState subscribes while Content is in composition, and every new emission
        // recomposes it with the latest value.
        val bottomState by ovenState.uiState.collectAsState()
        val controlsState by assistantViewModel.uiStateFlow.collectAsState()
        val optionsState by uiStateSource.uiState.collectAsState()
        val recipeState by recipeSource.uiState.collectAsState()
        val favoritesState by cavityBottomViewModel.uiState.collectAsState()
        // Reading the MutableState through a delegate makes Content recompose whenever any holder
        // of cavityPosition changes its value.
        val selectedPosition by cavityPosition
        // The value collected from ovenState goes in as uiState, while the assistant view model's
        // state goes in as bottomState.
        CavityContent(
            selectedPosition = selectedPosition,
            navController = navController,
            expandedViewState = expandedState,
            expandedViewModel = expandedViewModel,
            favoriteEditViewModel = favoriteEditViewModel,
            labelResolver = labelResolver,
            otaState = otaState,
            chart = chart,
            snackbarController = snackbarController,
            setProductImageVisible = remember(productImage) { productImage::setProductImageVisible },
            onStartCoolingFan = null,
            uiState = bottomState,
            bottomState = controlsState,
            optionsState = optionsState,
            recipeState = recipeState,
            favoritesState = favoritesState,
            onBottomSheetAction = remember(favoriteEditViewModel, ovenState) {
                // Keyed on the two view models only; cavityPosition is the same state object on
                // each recomposition, so it needs no key.
                ActionDispatcher2(favoriteEditViewModel, ovenState, cavityPosition, 24)
            },
            onWaterVolumeSelected = remember(ovenState) { ClickHandler(11, ovenState, cavityPosition) },
            onWaterTrayDismissed = remember(controlsViewModel) { ClickHandler(12, controlsViewModel, cavityPosition) },
            onAddWater = remember(expandedViewModel, controlsViewModel) {
                // Kind 0 makes OvenSelectionHandler launch its route lambda with id 12.
                OvenSelectionHandler(expandedViewModel, controlsViewModel, 0)
            },
            onBakeTrayRemoved = remember(expandedViewModel, controlsViewModel) {
                // Kind 1 takes the handler's else branch, which uses id 11.
                OvenSelectionHandler(expandedViewModel, controlsViewModel, 1)
            },
            normalizeSelection = suspendAction,
            onLoadRecipe = remember { StateSetterLambda(3, cavityPosition) },
            routineList = remember(expandedViewModel) { RoutineListState(expandedViewModel, 1) },
            onRecipeRoutine = remember(controlsViewModel) { DispatchLambda(16, controlsViewModel) },
            setCavityLightOn = remember(uiStateSource) { uiStateSource::setCavityLightOn },
            clearPhotoEffect = remember(expandedViewModel, controlsViewModel) {
                // Shares the cavityPosition state object with the other handlers, so any change
                // made through it reaches selectedPosition above.
                LambdaDispatcher(
                    expandedViewModel,
                    controlsViewModel,
                    cavityPosition,
                    2,
                )
            },
            clearFavoritesViewState = remember(favoriteEditViewModel) { favoriteEditViewModel::clearFavoritesViewState },
        )
    }
}
