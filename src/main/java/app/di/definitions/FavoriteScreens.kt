package app.di.definitions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.editor.EditorMode
import app.favorite.Favorite
import app.navigation5.CollectShortcutTargets
import app.reader.FavoriteEditViewModel
import app.reader.favoritesAppliance
import app.screens2.FavoriteEventsEffect
import favorites.FailureResultB
import favorites.FavoriteSuccess
import favorites.ResultBase2
import shortcut2.SaveFavoriteViewModel
import app.snackbar.SnackbarMessage
import kotlinx.coroutines.flow.Flow
import shortcut2.ApplianceShortcutViewState
import shortcut2.DispatchLambda
import shortcut2.LoadShortcutsCoroutine
import shortcut2.SaveShortcutsCoroutine
import shortcut2.ShortcutEditViewModel
import shortcut2.ShortcutStateLambda
import shortcut2.appProgramEdit
import shortcut2.favoriteEdit
import shortcut2.saveEnabled
import shortcut2.saveVisible

/*
 * The favorites' screens in the compiled form (app.navigation9.ApplianceRoute). No file gives
 * their content: the new favorite, the saved favorite and the shortcut list are written in their
 * plainest working form.
 */

/**
 * The new favorite of the appliance the user opened (ApplianceRoute kind 1,
 * "ToFavoriteCreateScreen/{applianceId}?eventName=...", which the favorites row's add chip opens), in
 * its plainest working form: the favorites' new-favorite labels, the program it is saved from
 * ([eventName]), a name field and Save, which creates the favorite, with the appliance's current
 * settings (tracking.FavoriteSettingsMapper.currentSettings), on the cloud
 * ([FavoriteEditViewModel.createFavorite]) and hands the result to the view model
 * ([FavoriteEditViewModel.onFavoriteCreated]: the list takes it, and the view model moves on to the
 * shortcut offer or back to the appliance). Save is offered once a name is given. Where the view
 * model navigates ([CollectShortcutTargets]) the app's navigation goes; its messages go to
 * [onAction] (message, type).
 */
fun CareAdvisorEventScreen(
    navController: NavHostController,
    eventName: String,
    @Suppress("UNUSED_PARAMETER") isCareAdvisorSuggestion: Boolean,
    onAction: Function2<Any?, Any?, Any?>,
    favorites: FavoriteEditViewModel,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = { NewFavoriteContent(navController, eventName, onAction, favorites) }
    composer.startReplaceGroup(-76398396)
    composableLambdaInstance(-76398396, true, body).invoke(composer, 0)
    composer.endReplaceGroup()
}

@Composable
private fun NewFavoriteContent(
    navController: NavHostController,
    eventName: String,
    onAction: Function2<Any?, Any?, Any?>,
    favorites: FavoriteEditViewModel,
) {
    CollectShortcutTargets(navController)
    FavoriteEventsEffect(favorites) { message, type -> onAction(message, type) }
    val state by favorites.state.collectAsState()
    val labels = state.newFavoriteTexts
    var name by remember { mutableStateOf("") }
    Column {
        Text(labels.topBarTitle)
        Text(eventName)
        TextField(value = name, onValueChange = { name = it }, label = { Text(labels.textInputLabel) })
        Text(labels.textInputHelperText)
        Button(
            enabled = name.isNotBlank() && !state.isSaving,
            onClick = {
                val favoriteName = name.trim()
                favorites.launchInViewModelContext {
                    val appliance = favorites.favoritesAppliance() ?: return@launchInViewModelContext
                    favorites.setSaving(true)
                    val favorite = tracking.FavoriteSettingsMapper.currentSettings(appliance).copy(favoriteName = favoriteName)
                    val result = favorites.createFavorite.createFavorite(appliance, favorite)
                    favorites.onFavoriteCreated(
                        favoriteName,
                        favorite,
                        ResultBase2((result as? FavoriteSuccess)?.data, (result as? FailureResultB)?.exception),
                    )
                }
            },
        ) { Text(labels.saveButtonTitle) }
    }
}

/**
 * The saved favorite (ApplianceRoute kind 2, "ToFavoriteSavedScreen"), in its plainest working form
 * from [viewModel]: the favorite's name, which the view model takes as the shortcut's name (as the
 * tree's left-out app/favorites/FavoriteSaveCoroutine.kt does first), the saved model's texts while
 * the state holds one, and its skip button ([SaveFavoriteViewModel.saveFavorite]: back to the
 * appliance, with the success message). The view model's messages go to [onAction] (message, type).
 */
fun SaveFavoriteScreen(
    viewModel: SaveFavoriteViewModel,
    favorite: Favorite,
    onAction: Function2<Any?, Any?, Any?>,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = { SavedFavoriteContent(viewModel, favorite, onAction) }
    composer.startReplaceGroup(-1059391773)
    composableLambdaInstance(-1059391773, true, body).invoke(composer, 0)
    composer.endReplaceGroup()
}

@Composable
private fun SavedFavoriteContent(viewModel: SaveFavoriteViewModel, favorite: Favorite, onAction: Function2<Any?, Any?, Any?>) {
    LaunchedEffect(viewModel, favorite) { viewModel.shortcutName = favorite.name }
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.sideEffectFlow as Flow<Any?>).collect { event ->
            if (event is SnackbarMessage) onAction(event.message, event.type)
        }
    }
    val state by viewModel.state.collectAsState()
    val saved = (state as? shortcut2.FavoriteSavedState)?.favoriteSavedUiModel
    Column {
        Text(favorite.name)
        if (saved != null) {
            Text(saved.title)
            Text(saved.description)
        }
        Button(onClick = { viewModel.saveFavorite() }) { Text(saved?.skipLabel.orEmpty()) }
    }
}

/**
 * The appliance's shortcut slots in the editor [mode] (ApplianceRoute's last kind,
 * "ToApplianceShortcutScreen/{shortcutView}"): the plainest working form. It starts the editor as the
 * tree's left-out shortcut2/InitShortcutsCoroutine.kt does (the mode, the [selectedFavorite] being
 * placed and the favorites [items] whose slots are looked up, then the slots' load,
 * shortcut2.LoadShortcutsCoroutine), and shows the view model's list model: its title, the line under
 * it, one row per slot (name, subtitle; a tap is the view model's onFavoriteClicked), its
 * confirmation dialog and, while the view model shows it, the save button (shortcut2's
 * SaveShortcutsCoroutine, as the editor's save clicks launch it). Where the view model navigates
 * ([CollectShortcutTargets]) the app's navigation goes; its messages go to [onAction] (message, type).
 */
fun ShortcutListScreen(
    viewModel: ShortcutEditViewModel,
    selectedFavorite: Favorite?,
    items: List<Favorite>,
    navController: NavHostController,
    mode: EditorMode,
    onAction: Function2<Any?, Any?, Any?>,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = { ShortcutListContent(viewModel, selectedFavorite, items, navController, mode, onAction) }
    composer.startReplaceGroup(2101564332)
    composableLambdaInstance(2101564332, true, body).invoke(composer, 0)
    composer.endReplaceGroup()
}

@Composable
private fun ShortcutListContent(
    viewModel: ShortcutEditViewModel,
    selectedFavorite: Favorite?,
    items: List<Favorite>,
    navController: NavHostController,
    mode: EditorMode,
    onAction: Function2<Any?, Any?, Any?>,
) {
    LaunchedEffect(viewModel, mode) {
        viewModel.updateState { DispatchLambda(0, mode).invoke(it) as ApplianceShortcutViewState }
        // A null favorite keeps the one the view model holds.
        if (selectedFavorite != null) viewModel.favoriteEdit = selectedFavorite
        viewModel.lastFavorites = items
        viewModel.updateState { ShortcutStateLambda(viewModel, 0).invoke(it) as ApplianceShortcutViewState }
        viewModel.launch(LoadShortcutsCoroutine(viewModel))
    }
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.sideEffectFlow as Flow<Any?>).collect { event ->
            if (event is SnackbarMessage) onAction(event.message, event.type)
        }
    }
    CollectShortcutTargets(navController)
    val state by viewModel.state.collectAsState()
    val list = state.favoriteEdit
    val dialog = state.appProgramEdit
    Column {
        Text(list.title)
        Text(list.subtitle)
        list.items.forEachIndexed { index, item ->
            Column(Modifier.clickable(enabled = item.enabled) { viewModel.onFavoriteClicked(index) }) {
                Text(item.name)
                Text(item.subtitle)
            }
        }
        if (dialog.title.isNotEmpty()) {
            Text(dialog.title)
            Text(dialog.description)
            Button(onClick = dialog.onCancel) { Text(dialog.cancelButtonText) }
            Button(onClick = dialog.onConfirm) { Text(dialog.confirmButtonText) }
        }
        if (state.saveVisible || (mode == EditorMode.Create && state.saveEnabled)) {
            Button(onClick = { viewModel.launchInViewModelContext(SaveShortcutsCoroutine(viewModel, false)) }) {
                Text(list.buttonText)
            }
        }
    }
}
