/*
 * Lays out the scrollable expanded oven screen for one cavity position in a single column: header,
 * optional camera preview, connection banner, favourite recipes, options, programs, alerts,
 * favourites and a one-time programs hint. Per-position favourites and options are read from maps,
 * with empty or disabled defaults when a position is missing. The camera view model's collected
 * state decides whether the preview shows in place of a visible header. Every user action is
 * passed straight through to the supplied callbacks, and the function keeps no state of its own.
 */
package app.oven2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.appliance21.CavityAlertsViewState
import app.appliance21.CavityOptionsViewState
import app.appliance21.CavityProgramsViewState
import app.appliance21.ExpandedCameraViewModel
import app.appliance21.OvenOptionsViewState
import app.banner.ConnectionBannerState
import app.connectivity2.LabelResolver
import app.header.OvenHeader
import app.header.OvenHeaderState
import app.hints.ProgramsHintController
import app.oven.components.CameraPreviewSection
import app.oven.components.CavityProgramsSection
import app.oven.favorites.CavityFavoritesViewState
import app.oven.favorites.OvenFavoritesViewState
import app.oven.options.OvenOptionsNavigator
import app.oven.sections.CavityAlertsSection
import app.oven.sections.FavoriteRecipeList
import app.oven.sections.FavoritesSection
import app.oven.sections.scrollWithIndicator
import app.oven.theme.LocalCavityPosition
import app.oven.widgets.ConnectionBanner
import app.oven.widgets.OvenOptionsSection
import appliance.oven.CavityPosition

@Composable
fun OvenScreenContent(
    scrollState: ScrollState,
    favoritesState: OvenFavoritesViewState,
    position: CavityPosition,
    cameraViewModel: ExpandedCameraViewModel,
    isExpanded: Boolean,
    onHeaderVisibilityChange: (Boolean) -> Unit,
    labelResolver: LabelResolver,
    onCameraAction: (Any?) -> Unit,
    uiState: OvenExpandedViewState,
    connectionBanner: ConnectionBannerState?,
    onRecipeClick: (Any?, Any?) -> Unit,
    optionsState: OvenOptionsViewState,
    optionsNavigator: OvenOptionsNavigator,
    viewModel: OvenExpandedViewModel,
    programsState: CavityProgramsViewState,
    onStartProgram: (Any?) -> Unit,
    onStopProgram: (Any?) -> Unit,
    onNavigate: (Any?, Any?) -> Unit,
    onProgramSelected: (Any?) -> Unit,
    onDismiss: () -> Unit,
    onProgramAction: (Any?) -> Unit,
    alertsState: CavityAlertsViewState,
    onAlertAction: (Any?, Any?) -> Unit,
    programsHint: ProgramsHintController,
    headerState: OvenHeaderState,
    headerVisible: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxSize().scrollWithIndicator(scrollState)) {
        // A position missing from the favourites map gets a state with all flags false and no
        // recipes, so both the recipe list and the favourites section are skipped.
        val cavityFavorites = favoritesState.cavities[position]
            ?: CavityFavoritesViewState(false, false, false, emptyList())

        val cameraState = cameraViewModel.uiState.collectAsState().value
        // The preview shows only in the collapsed view with a camera available; for example,
        // isExpanded false with a camera gives showCamera true, and the header is then reported
        // hidden.
        val showCamera = !isExpanded && cameraState.isCameraAvailable
        // This callback runs on every recomposition, not only when the value changes.
        onHeaderVisibilityChange(!showCamera)

        // The header reads the cavity position through LocalCavityPosition rather than through a
        // parameter.
        CompositionLocalProvider(LocalCavityPosition provides position) {
            OvenHeader(headerState, headerVisible)
        }

        if (showCamera) {
            CameraPreviewSection(
                labelResolver,
                cameraState,
                cameraViewModel::refreshSnapshot,
                cameraViewModel::toggleOverlayControls,
                onCameraAction,
            )
        }

        // The banner shows only while disconnected and only when a banner state was supplied.
        if (!uiState.isConnected) {
            connectionBanner?.let { ConnectionBanner(it) }
        }

        val recipes = cavityFavorites.recipes
        if (recipes.isNotEmpty()) {
            FavoriteRecipeList(labelResolver, recipes, onRecipeClick)
        }

        if (optionsState.isVisible) {
            val cavityOptions = optionsState.cavityOptions[position] ?: CavityOptionsViewState(false)
            OvenOptionsSection(optionsNavigator, viewModel, isExpanded, cavityOptions.isEnabled)
        }

        CavityProgramsSection(
            position,
            programsState,
            labelResolver,
            onStartProgram,
            onStopProgram,
            onNavigate,
            onProgramSelected,
            onDismiss,
            onProgramAction,
        )
        CavityAlertsSection(alertsState, position, labelResolver, onNavigate, onAlertAction)

        // The section shows when the cavity already has favourites or can add one, so an empty but
        // addable list still renders it.
        if (cavityFavorites.hasFavorites || cavityFavorites.canAddFavorite) {
            FavoritesSection(favoritesState, labelResolver, position, onNavigate)
        }

        if (uiState.isHintEnabled && uiState.isHintPending && programsState.programs.isNotEmpty()) {
            // Keyed on Unit, the effect runs once while the condition stays true; it starts again
            // only if the condition turns false and later true, because that leaves and re-enters
            // composition.
            LaunchedEffect(Unit) {
                programsHint.show(scrollState)
            }
        }
    }
}
