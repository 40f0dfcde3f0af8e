package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance21.ApplianceDetailsViewModel
import app.appliance21.ApplianceViewModel
import app.appliance21.ExpandedCameraViewModel
import app.appliance21.OvenAssistantViewModel
import app.appliance21.OvenControlsViewState
import app.appliance21.OvenExpandedBottomViewState
import app.appliance21.OvenOptionsViewState
import app.appliance21.OvenViewModel
import app.banner.BannerState
import app.connectivity2.LabelResolver
import app.oven.cavity.OvenCavityBottomViewModel
import app.oven.cavity.OvenSettingsViewModel
import app.oven.favorites.OvenFavoritesViewState
import app.oven2.OvenCavityViewState
import app.oven2.OvenExpandedViewModel
import app.oven2.OvenExpandedViewState
import app.reader.FavoriteEditViewModel
import app.snackbar.SnackbarController
import appliance.oven.CavityPosition
import bf.OvenRecipeViewState
import kotlinx.coroutines.CoroutineScope
import ota.ApplianceOtaState

/**
 * The oven controls' view model in the shape the oven screen wires it (CYCLE.md ruling 3, beside
 * app.appliance21.CavityControlsViewModel): [applianceId] is the message view model its messages go
 * to, [events] the option taps (cavity and option) it sends the screen.
 */
class CavityControlsViewModel2 : androidx.lifecycle.ViewModel(), app.common.EventSource<Pair<CavityPosition, String>> {
    var applianceId: app.appliance21.MessageViewModel? = null
    private val optionClicks = kotlinx.coroutines.flow.MutableSharedFlow<Pair<CavityPosition, String>>(extraBufferCapacity = 1)
    override val events: kotlinx.coroutines.flow.Flow<Pair<CavityPosition, String>> get() = optionClicks

    /** Sends the tap on option [option] of the cavity at [position] to the screen. */
    fun onOptionClick(position: CavityPosition, option: String) {
        optionClicks.tryEmit(position to option)
    }
}

// The oven screen's header, content and cavity panel, in the shapes CookingScreens.kt calls them.

/** The selected cavity's state text and, for an oven with several cavities, one chip per cavity. */
@Composable
fun OvenScreenHeader(
    state: OvenExpandedViewState,
    snackbarController: SnackbarController,
    viewModel: OvenExpandedViewModel,
    selectedCavity: OvenCavityViewState,
    selectedCavityState: MutableState<CavityPosition>,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(selectedCavity.stateText)
        if (state.cavities.size > 1) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                state.cavities.forEach { cavity ->
                    FilterChip(
                        selected = cavity.position == selectedCavityState.value,
                        onClick = { selectedCavityState.value = cavity.position },
                        label = { Text(cavity.stateText) },
                    )
                }
            }
        }
    }
}

/** The selected cavity's screen (CavityContent), fed from the view models of the oven screen. */
@Composable
fun OvenScreenContent(
    applianceViewModel: ApplianceViewModel,
    cameraViewModel: ExpandedCameraViewModel,
    ovenAssistantViewModel: OvenAssistantViewModel,
    applianceDetailsViewModel: ApplianceDetailsViewModel,
    ovenSettingsViewModel: OvenSettingsViewModel,
    ovenControlsViewModel: CavityControlsViewModel2,
    favoriteEditViewModel: FavoriteEditViewModel,
    navController: NavController,
    state: OvenExpandedViewState,
    viewModel: OvenExpandedViewModel,
    languageService: LabelResolver,
    ovenErrorStateRepository: ApplianceOtaState,
    bannerState: BannerState,
    snackbarController: SnackbarController,
    ovenViewModel: OvenViewModel,
    onCavityOptionClick: (CavityPosition, String) -> Unit,
    selectedCavityState: MutableState<CavityPosition>,
) {
    val bottomViewState = applianceViewModel.uiState.collectAsState().value
    val controlsViewState = ovenAssistantViewModel.uiStateFlow.collectAsState().value
    CavityContent(
        cavityPosition = selectedCavityState.value,
        navController = navController,
        ovenState = state,
        ovenExpandedViewModel = viewModel,
        favoriteEditViewModel = favoriteEditViewModel,
        languageService = languageService,
        ovenErrorStateRepository = ovenErrorStateRepository,
        bannerState = bannerState,
        snackbarController = snackbarController,
        setHeroProductImageVisible = {},
        bottomViewState = bottomViewState,
        controlsViewState = controlsViewState,
        optionsViewState = OvenOptionsViewState.EMPTY,
        recipeViewState = OvenRecipeViewState.EMPTY,
        ovenFavoritesViewState = OvenFavoritesViewState.EMPTY,
        onStartOvenClick = { applianceViewModel.selectCavity(selectedCavityState.value, false) },
        onStopOvenClick = { ovenViewModel.turnOffAlarm(selectedCavityState.value) },
        onDelayedStartClick = { onCavityOptionClick(selectedCavityState.value, "DelayedStart") },
        onOpenWelveViaStartClick = { onCavityOptionClick(selectedCavityState.value, "WelveViaStart") },
        onOpenWelveViaProgramSettingsClick = { onCavityOptionClick(selectedCavityState.value, "WelveViaProgramSettings") },
        onCavityOptionClick = onCavityOptionClick,
        selectCavity = { force -> applianceViewModel.selectCavity(selectedCavityState.value, force) },
        showElraTixBottomSheet = {},
        onOpenAssistedFoodProbeClick = { onCavityOptionClick(selectedCavityState.value, "AssistedFoodProbe") },
        onSetCavityLightOnClick = { _, _ -> },
        onPizzaRecipeItemOnClick = onCavityOptionClick,
        clearFavoritesViewState = {},
    )
}

/**
 * The cavity's panel: the hero image's tags (whether they are on screen goes to
 * [setHeroProductImageVisible] and [isHeroImageVisible]) and the favorites row.
 */
@Composable
fun CavityPanelContent(
    listState: LazyListState,
    recipeViewState: OvenRecipeViewState,
    cavityPosition: CavityPosition,
    cavityBottomViewModel: OvenCavityBottomViewModel,
    isPanelVisible: Boolean,
    setHeroProductImageVisible: (Boolean) -> Unit,
    languageService: LabelResolver,
    onCavityExpandedChange: (Boolean) -> Unit,
    ovenState: OvenExpandedViewState,
    bannerState: BannerState,
    onPizzaRecipeItemOnClick: (CavityPosition, String) -> Unit,
    ovenFavoritesViewState: OvenFavoritesViewState,
    favoriteEditViewModel: FavoriteEditViewModel,
    ovenExpandedViewModel: OvenExpandedViewModel,
    controlsViewState: OvenControlsViewState,
    onOpenWelveViaStartClick: (Boolean) -> Unit,
    onOpenWelveViaProgramSettingsClick: (Boolean) -> Unit,
    onCavityOptionClick: (CavityPosition, String) -> Unit,
    selectCavity: (Boolean) -> Unit,
    showElraTixBottomSheet: () -> Unit,
    onOpenAssistedFoodProbeClick: (Boolean) -> Unit,
    optionsViewState: OvenOptionsViewState,
    onSetCavityLightOnClick: (CavityPosition, Boolean) -> Unit,
    coroutineScope: CoroutineScope,
    navController: NavController,
    isHeroImageVisible: MutableState<Boolean>,
) {
    // The hero image is the first item: it is visible while the list is scrolled to its top.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex == 0 }.collect { visible ->
            isHeroImageVisible.value = visible
            setHeroProductImageVisible(visible)
        }
    }
    LazyColumn(state = listState) {
        item { HeroImageBottom(bannerState) }
        item {
            FavoritesSection(
                favoriteEditViewModel = favoriteEditViewModel,
                ovenExpandedViewModel = ovenExpandedViewModel,
                hasFavoriteEdits = false,
                showEditMode = false,
            )
        }
    }
}
