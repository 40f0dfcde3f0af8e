/*
 * Adapts one wide parameter list to CavityContent: every state object passes through unchanged
 * under its new parameter name, and each callback is wrapped in the click lambda CavityContent
 * expects. The lifecycle observer is set up before CavityContent is emitted, and both are rebuilt
 * on recomposition. Lambdas that need a cavity but receive none capture selectedPosition from the
 * current composition, so a click acts on the cavity selected when it was last composed.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.appliance21.OvenControlsViewState
import app.appliance21.OvenExpandedBottomViewState
import app.appliance21.OvenOptionsViewState
import app.banner.BannerState
import app.connectivity2.LabelResolver
import app.oven.favorites.OvenFavoritesViewState
import app.oven2.OvenExpandedViewModel
import app.oven2.OvenExpandedViewState
import app.reader.FavoriteEditViewModel
import app.snackbar.SnackbarController
import appliance.oven.CavityPosition
import bf.OvenRecipeViewState
import ota.ApplianceOtaState

/**
 * The cavity content in the shape app/oven2/OvenCavityScreen.kt (another version's oven screen)
 * calls it: it shows [CavityContent] with the states handed to it, and hands each callback on to
 * the control of [CavityContent] that does what the callback does. [clearPhotoEffect] follows the
 * screen's lifecycle. [normalizeSelection] is a compiled suspend body that nothing here runs.
 */
@Composable
fun CavityContent2(
    selectedPosition: CavityPosition,
    navController: NavController,
    expandedViewState: OvenExpandedViewState,
    expandedViewModel: OvenExpandedViewModel,
    favoriteEditViewModel: FavoriteEditViewModel,
    labelResolver: LabelResolver,
    otaState: ApplianceOtaState,
    chart: BannerState,
    snackbarController: SnackbarController,
    setProductImageVisible: (Boolean) -> Unit,
    onStartCoolingFan: (() -> Unit)?,
    uiState: OvenExpandedBottomViewState,
    bottomState: OvenControlsViewState,
    optionsState: OvenOptionsViewState,
    recipeState: OvenRecipeViewState,
    favoritesState: OvenFavoritesViewState,
    onBottomSheetAction: () -> Any,
    onWaterVolumeSelected: () -> Any,
    onWaterTrayDismissed: () -> Any,
    onAddWater: (CavityPosition) -> Unit,
    onBakeTrayRemoved: (CavityPosition) -> Unit,
    normalizeSelection: (Any?, Any?) -> Any?,
    onLoadRecipe: (CavityPosition) -> Unit,
    routineList: () -> Unit,
    onRecipeRoutine: (CavityPosition) -> Any?,
    setCavityLightOn: (CavityPosition, Boolean) -> Unit,
    clearPhotoEffect: (LifecycleOwner, Lifecycle.Event) -> Unit,
    clearFavoritesViewState: () -> Unit,
) {
    // The owner is read from the composition, so a screen hosted under a different lifecycle owner
    // gets its events from that owner.
    val owner = LocalLifecycleOwner.current
    // Keyed on owner: if the owner changes, the old observer is removed before a new one is added,
    // so one observer is registered at a time.
    DisposableEffect(owner) {
        // Every event of the owner's lifecycle, from creation through destruction, goes to
        // clearPhotoEffect with its source.
        val observer = LifecycleEventObserver { source, event -> clearPhotoEffect(source, event) }
        owner.lifecycle.addObserver(observer)
        // Without this removal the observer would stay on the lifecycle after the composable
        // leaves the composition and keep calling clearPhotoEffect.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    // When onStartCoolingFan is null the start click does nothing. The cavity option click uses
    // the clicked position, not selectedPosition: it loads that recipe first and then calls
    // onWaterVolumeSelected, dropping the second argument. The pizza item click only loads. The
    // values returned by the () -> Any callbacks are discarded.
    CavityContent(
        cavityPosition = selectedPosition,
        navController = navController,
        ovenState = expandedViewState,
        ovenExpandedViewModel = expandedViewModel,
        favoriteEditViewModel = favoriteEditViewModel,
        languageService = labelResolver,
        ovenErrorStateRepository = otaState,
        bannerState = chart,
        snackbarController = snackbarController,
        setHeroProductImageVisible = setProductImageVisible,
        bottomViewState = uiState,
        controlsViewState = bottomState,
        optionsViewState = optionsState,
        recipeViewState = recipeState,
        ovenFavoritesViewState = favoritesState,
        onStartOvenClick = { onStartCoolingFan?.invoke() },
        // This version hands no stop action.
        onStopOvenClick = {},
        onDelayedStartClick = { onWaterTrayDismissed() },
        onOpenWelveViaStartClick = { onAddWater(selectedPosition) },
        onOpenWelveViaProgramSettingsClick = { onBakeTrayRemoved(selectedPosition) },
        onCavityOptionClick = { position, _ ->
            onLoadRecipe(position)
            onWaterVolumeSelected()
        },
        selectCavity = { onBottomSheetAction() },
        showElraTixBottomSheet = routineList,
        onOpenAssistedFoodProbeClick = { onRecipeRoutine(selectedPosition) },
        onSetCavityLightOnClick = setCavityLightOn,
        onPizzaRecipeItemOnClick = { position, _ -> onLoadRecipe(position) },
        clearFavoritesViewState = clearFavoritesViewState,
    )
}
