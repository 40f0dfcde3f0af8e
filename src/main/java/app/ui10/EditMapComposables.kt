/*
 * Compose pieces for a map editing screen, plus a Ktor request helper. MapEditScreen collects the
 * action view model's UI state and finds the appliance and the named map. It passes them, with
 * remembered state that two consumers share, to DeviceScreenContent inside a full panel. A
 * lifecycle effect routes map edit events through the view model. EditAndSetButtons lays out the
 * edit and set-or-stop actions, and headerIfNotNull adds a request header only for non-null
 * values.
 */
@file:JvmName("EditMapComposables")
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance14.DeviceScreenContent
import app.button.ButtonStyle
import components.AppButton
import app.connectivity2.LabelResolver
import maps.ZoneMap as ListItemEntry
import app.dalvolia.maps
import navigation.backNavigationIcon as backNavigation
import app.panel.PanelBackground as DefaultPanelBackground
import app.reader.FavoriteEditViewModel
import app.screens2.LifecycleDoneEffect
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController as currentSnackbarController
import localization.localizedString
import theme.AppTheme
import app.ui5.FullPanel
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.asStateFlow
import wellbeing.ListItemState
import app.ui11.coreState
import app.ui11.uiState

@Composable
fun EditAndSetButtons(
    showEditButton: Boolean,
    editButtonText: String,
    setOrStopButtonText: String,
    setOrStopButtonEnabled: Boolean,
    editTimerButtonEnabled: Boolean,
    onEditTimer: () -> Unit,
    setOrStopTimer: () -> Unit,
) {
    // With the edit button shown, both buttons share a full-width padded row at equal weight;
    // otherwise only the set-or-stop button is drawn, with no row or padding.
    if (showEditButton) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.contentPadding,
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.baseSpacing),
        ) {
            AppButton(
                modifier = Modifier
                    .weight(1f),
                text = editButtonText,
                style = ButtonStyle.SUBTLE,
                enabled = editTimerButtonEnabled,
                onClick = onEditTimer,
            )
            AppButton(
                modifier = Modifier
                    .weight(1f),
                text = setOrStopButtonText,
                style = ButtonStyle.EMPHASIS,
                enabled = setOrStopButtonEnabled,
                onClick = setOrStopTimer,
            )
        }
    } else {
        AppButton(
            text = setOrStopButtonText,
            style = ButtonStyle.EMPHASIS,
            enabled = setOrStopButtonEnabled,
            onClick = setOrStopTimer,
        )
    }
}

/**
 * Map editing Compose screen.
 */
@Composable
fun MapEditScreen(
    mapName: String,
    actionViewModel: ActionViewModel,
    navController: NavController,
    headerZoneId: String,
    onRenameMap: () -> Unit,
    onDeleteMap: () -> Unit,
    favoriteEditViewModel: FavoriteEditViewModel,
) {
    // Collecting the state makes each new value trigger recomposition, so the appliance and map
    // lookups below are redone on every update.
    val state by actionViewModel.actionHandler.uiState.asStateFlow().collectAsState(EmptyCoroutineContext)

    // Renders nothing when editableRobot yields null for the appliance looked up by headerZoneId.
    val appliance = editableRobot(state.coreState.appliances.findById(headerZoneId)) ?: return

    // Falls back to a default ListItemEntry when the appliance has no maps or none has this name,
    // so the content always receives a map.
    val mapStatus =
        appliance.maps.orEmpty().firstOrNull { it.name == mapName }
            ?: ListItemEntry()

    val languageService = LabelResolver()
    // This one remembered flag goes to the event handler as isDeleting and to DeviceScreenContent
    // as originalQuickSettings, so a change made by either is visible to the other.
    val originalQuickSettings = remember { mutableStateOf(false) }
    val favoriteMapName =
        favoriteEditViewModel.uiState.collectAsState().value
    val snackbarController = currentSnackbarController()

    // Hands the delete callback, the shared flag, the snackbar controller and the resolver to the
    // view model's map edit handler.
    LifecycleDoneEffect {
        actionViewModel.handleMapEditEvents(
            onDeleteMap = onDeleteMap,
            isDeleting = originalQuickSettings,
            snackbarController = snackbarController,
            languageService = languageService,
        )
    }

    FullPanel(
        title = localizedString("Maps_EditMap_Title"),
        navigation = backNavigation(false, navController::popBackStack, null),
        snackbarHost = {
            AppSnackbarHost(snackbarController)
        },
        background = DefaultPanelBackground,
        content = {
            DeviceScreenContent(
                actionViewModel = actionViewModel,
                appliance = appliance,
                mapName = mapName,
                favoriteState = favoriteMapName,
                originalQuickSettings = originalQuickSettings,
                languageService = languageService,
                mapStatus = mapStatus,
                onRenameMap = onRenameMap,
                appState = state,
            )
        },
    )
}

/**
 * Appends the header only when a value is given.
 */
fun HttpRequestBuilder.headerIfNotNull(key: String, value: String?) {
    // A null value adds no header, so callers can pass optional headers without checking them
    // first.
    if (value != null) {
        headers.append(key, value.toString())
    }
}
