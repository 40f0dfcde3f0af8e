package app.wrapper

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.navigation5.CollectShortcutTargets
import app.reader.FavoriteEditViewModel
import app.screens2.FavoriteEventsEffect
import shortcut2.ShortcutEditViewModel
import ui.rename.SaveRenameAction

/**
 * The favorite's edit screen in the compiled form (app.navigation9.ApplianceRoute kind 0,
 * "ToFavoriteUpdateScreen/{applianceId}/{favoriteId}", which a tap on a favorite of the favorites
 * list opens once it selected the favorite, app.ui4.ClickHandler kind 19), in its plainest working
 * form: the edit labels of [favorites], a name field holding the selected favorite's name, the
 * settings note, Save (the tree's save click, ui.rename.SaveRenameAction: with a name given, the
 * favorite is renamed on the cloud, app.reader.RenameFavoriteCoroutine, and the shortcut editor
 * [viewModel] clears its saved flag; a blank name renames nothing) and Delete
 * ([FavoriteEditViewModel.deleteSelectedFavorite], after which the view model goes back to the
 * favorites overview). Where the view model navigates ([CollectShortcutTargets]) the app's
 * navigation goes; its messages go to [onAction] (message, type).
 */
fun SettingsShortcutScreen(
    navController: NavHostController,
    viewModel: ShortcutEditViewModel,
    onAction: Function2<Any?, Any?, Any?>,
    favorites: FavoriteEditViewModel,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = { EditFavoriteContent(navController, viewModel, onAction, favorites) }
    composer.startReplaceGroup(906594981)
    composableLambdaInstance(906594981, true, body).invoke(composer, 0)
    composer.endReplaceGroup()
}

@Composable
private fun EditFavoriteContent(
    navController: NavHostController,
    viewModel: ShortcutEditViewModel,
    onAction: Function2<Any?, Any?, Any?>,
    favorites: FavoriteEditViewModel,
) {
    CollectShortcutTargets(navController)
    FavoriteEventsEffect(favorites) { message, type -> onAction(message, type) }
    val state by favorites.state.collectAsState()
    val labels = state.texts
    val selected = state.selectedFavorite
    val name: MutableState<String> = remember(selected?.id) { mutableStateOf(selected?.name.orEmpty()) }
    val dialogVisible = remember { mutableStateOf<Any?>(false) }
    Column {
        Text(labels.topBarTitle)
        TextField(value = name.value, onValueChange = { name.value = it }, label = { Text(labels.textInputLabel) })
        Text(labels.textInputHelperText)
        Text(labels.settingHeader)
        Text(labels.cannotChangeSettingBody)
        Button(
            onClick = {
                // The tree's save click, without the shortcut dialog (no shortcut flag): with a name
                // given the rename runs; a blank name sends nothing.
                SaveRenameAction(dialogVisible, mutableStateOf(false), viewModel, favorites, name, state,
                    mutableStateOf(null), mutableStateOf(null)).invoke()
            },
        ) { Text(labels.saveButtonTitle) }
        Button(onClick = { favorites.deleteSelectedFavorite() }) { Text(labels.deleteButtonTitle) }
    }
}
