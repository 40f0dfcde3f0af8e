/*
 * Keeps the state of a shortcut editor for the current appliance and drives it in three modes:
 * Create, Edit and MeatBall. applyState stores the mode and the favorite being placed, then builds
 * the shortcut list for that mode through a mapper chosen per appliance. Every builder passes its
 * items through buildFavoriteSubtitles, which reads both values, so they must be set first. Clicks
 * then select an item, open a confirmation dialog or record a pending change keyed by item index,
 * and navigate. The save flags are derived afterwards from the selection or the pending changes,
 * and the companion exposes the three builders to Java continuations.
 */
package shortcut2

import event.UiEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.shortcuts.ShortcutAction as AnalyticsEvent
import app.api.TextKey
import app.appliance.model.Appliance
import app.evlator.ApplianceComponentFilter
import app.care.debugmenu.AppState
import app.solronix.mapping.HandlerSelector
import app.solronix.mapping.ShortcutItemMapper
import app.common.currentState
import app.config8.Dispatcher
import app.connectivity2.DatadogLogger
import app.editor.DialogUiModel
import app.editor.EditorMode
import app.editor.ProgramTemplate as FavoriteItem
import app.editor.ShortcutInfo as InfoUiModel
import app.editor.ShortcutItem
import app.editor.ShortcutUiModel2 as ShortcutUiModel
import app.editor.ShortcutUpdateUiModel
import app.extensions.format
import app.extensions.isNotNullOrEmpty
import app.favorite.Favorite
import app.internal.StringFormatter
import favorites.LoadApplianceFavorites
import app.navigation5.ShortcutNavigator
import app.navigation5.ShortcutSavedEvent
import app.navigation5.ToAppProgramScreen
import app.navigation5.ToApplianceShortcutScreen
import app.navigation5.ToFavoriteSelectionScreen
import app.shortcuts.edit.EditShortcutViewState
import app.shortcuts.edit.ShortcutAction
import app.shortcuts.edit.ShortcutChange
import app.state.Navigate
import app.state.NavigateAndFinish
import app.tracking.trackEvent
import app.viewmodel2.FlowViewModel
import checkout.StatefulViewModel
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.DeleteShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.GetShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetShortcutUseCase

/**
 * The state starts in Create mode with blank texts, no items, save hidden and disabled, a blank
 * dialog model and no pending changes; the editor fills it only once applyState runs.
 */
class ShortcutEditViewModel(
    applianceProvider: Dispatcher,
    val getShortcutUseCase: GetShortcutUseCase,
    private val setShortcutUseCase: SetShortcutUseCase,
    private val flowViewModel: FlowViewModel,
    private val navigator: ShortcutNavigator,
    val logger: DatadogLogger,
    private val favoritesHelperFactory: HandlerSelector,
    val pendingActionQueue: LoadApplianceFavorites,
    val shortcutPermissionChecker: ApplianceComponentFilter,
    val deleteShortcutUseCase: DeleteShortcutUseCase
) : StatefulViewModel<ApplianceShortcutViewState>(
    ApplianceShortcutViewState(
        mode = EditorMode.Create,
        saveVisible = false,
        favoriteEdit = ShortcutUiModel(
            title = "",
            subtitle = "",
            description = "",
            isReady = false,
            info = InfoUiModel("", "", "iconInformation", "", "", false),
            buttonText = ""
        ),
        saveEnabled = false,
        appProgramEdit = DialogUiModel("", "", "", "", {}, {}),
        appProgramUpdate = EditShortcutViewState(
            shortcut = ShortcutUpdateUiModel("", "", "iconAppShortCut"),
            changes = emptyList(),
            dialog = null,
            favoriteSaved = false,
            appProgramSaved = false
        )
    ),
    applianceProvider,
    1
) {

    /** The navigator, under the name that the Java click handlers (ShortcutUpdateDeleteAction) read. */
    @JvmField val applianceSessionProvider: ShortcutNavigator = navigator

    /** What stores the shortcut changes on the appliance (shortcut2/SaveShortcutsCoroutine.kt runs it). */
    val setShortcuts: SetShortcutUseCase get() = setShortcutUseCase

    /** Closes the editor: its navigator goes back (ShortcutListAction's close clicks). */
    fun dismiss() = handleNavigation(viewstate.NavigateBack(), navigator)

    /** The appliance whose shortcuts are edited: the selected one. */
    fun currentShortcut(): Appliance? = currentAppliance()

    // Read only by showFavoritesList, where an empty list makes every MeatBall item disabled;
    // nothing in this class assigns it, so it stays empty unless set from outside.
    var lastFavorites: List<Favorite> = emptyList()
    // The favorite being placed on a shortcut; applyState replaces it only when given a non-null
    // one, otherwise the previous value stays. Its favoriteName is what subtitles, the Update
    // overlay and click handling compare items against.
    var favoriteEdit = Favorite()

    // Create-mode list. isReady is set only when no favorite was filtered out: with 3 favorites,
    // one of them described, 2 items are shown and isReady keeps its earlier value.
    private suspend fun fetchAndShowShortcuts(favorites: List<FavoriteItem>) {
        // Only favorites without a description are offered
        val rawItems = favorites.filter { it.description.isNullOrBlank() }
        val favoritesHelper = createFavoritesHelper()
        val appliance = currentAppliance()
        // The mapper builds the items for the mode already stored by applyState.
        val viewState = favoritesHelper.buildViewState(appliance, rawItems, state.value.mode)

        // The first entry starts out selected
        val selectedItems = viewState.mapIndexed { index, item ->
            if (index == 0) item.copy(selected = true) else item
        }

        val displayItems = buildFavoriteSubtitles(selectedItems)
        updateState { it.copy(favoriteEdit = it.favoriteEdit.copy(items = displayItems)) }

        if (rawItems.size == favorites.size) {
            updateState { it.copy(favoriteEdit = it.favoriteEdit.copy(isReady = true)) }
        }
    }

    /** Shows [favorites] as the shortcuts a new shortcut may take (the editor's Create mode). */
    suspend fun prepareNewShortcut(favorites: List<FavoriteItem>) = fetchAndShowShortcuts(favorites)

    // Edit-mode list: pending changes are overlaid by item index, subtitles added, readiness set,
    // then the editor subtitle lists the names of items now holding the edited favorite. Example:
    // items A and B, a pending Update at index 1 and favoriteEdit named "X" give B the
    // favoriteName "X", so the subtitle becomes "B".
    suspend fun syncFavoriteChanges(favorites: List<FavoriteItem>) {
        val favoritesHelper = createFavoritesHelper()
        val initialItems = favoritesHelper.buildViewState(
            currentAppliance(),
            favorites,
            state.value.mode
        ).mapIndexed { index, item ->
            // Pending changes are applied on top of the loaded entries
            when (state.value.appProgramUpdate.changes.find { it.index == index }?.operation) {
                ShortcutAction.Delete -> {
                    // Delete shows the slot as empty, which makes its subtitle the choose text.
                    item.copy(favoriteName = "")
                }

                ShortcutAction.Update -> {
                    item.copy(favoriteName = favoriteEdit.favoriteName)
                }

                else -> {
                    item
                }
            }
        }

        val displayItems = buildFavoriteSubtitles(initialItems)
        // isReady is only ever raised here, never cleared; an empty list leaves it as it was while
        // the empty items are still stored below.
        if (displayItems.isNotNullOrEmpty()) {
            updateState { it.copy(favoriteEdit = it.favoriteEdit.copy(isReady = true)) }
        }
        updateState { it.copy(favoriteEdit = it.favoriteEdit.copy(items = displayItems)) }

        val edited = favoriteEdit.favoriteName

        // Reads the items back from state, which holds displayItems once the update above has been
        // applied; several matches are joined with ", ".
        val filteredNames = state.value.favoriteEdit.items.filter { it.favoriteName == edited }
        val joined = filteredNames.joinToString(", ") { it.name }
        updateState { it.copy(favoriteEdit = it.favoriteEdit.copy(subtitle = joined)) }
    }

    // MeatBall-mode list: no filtering and no preselection. While lastFavorites is empty every
    // item is copied with enabled = false before subtitles are added.
    suspend fun showFavoritesList(favorites: List<FavoriteItem>) {
        val favoritesHelper = createFavoritesHelper()
        val initialItems = favoritesHelper.buildViewState(
            currentAppliance(),
            favorites,
            state.value.mode
        ).let { list ->
            if (lastFavorites.isEmpty()) list.map { it.copy(enabled = false) } else list
        }

        val displayItems = buildFavoriteSubtitles(initialItems)
        if (displayItems.isNotNullOrEmpty()) {
            updateState { it.copy(favoriteEdit = it.favoriteEdit.copy(isReady = true)) }
        }
        updateState { it.copy(favoriteEdit = it.favoriteEdit.copy(items = displayItems)) }
    }

    // Returns a new list with a subtitle on each item and leaves the input untouched. In MeatBall
    // mode, or when the item holds the edited favorite, the subtitle is name and favoriteName
    // joined by a comma without space: name "Shortcut 1" holding "Pasta" gives "Shortcut 1,Pasta".
    // Otherwise the replace text is used for an item holding another favorite, and the choose text
    // for an empty one, both formatted with favoriteEdit's name.
    fun buildFavoriteSubtitles(items: List<ShortcutItem>): ArrayList<ShortcutItem> {
        val subtitledItems = ArrayList<ShortcutItem>(items.size)
        for (item in items) {
            val resourceKey = item.favoriteName
            // If favoriteEdit's name is empty, every empty item matches here and gets the joined
            // form rather than the choose text.
            val subtitle = if (state.value.mode == EditorMode.MeatBall || resourceKey == favoriteEdit.favoriteName) {
                listOf(item.name, resourceKey).joinToString(",")
            } else {
                when {
                    resourceKey.isNotEmpty() -> StringFormatter.format(TextKey.textKey("Alttext_ReplaceShortcut"), favoriteEdit.favoriteName)
                    resourceKey.isEmpty() -> StringFormatter.format(TextKey.textKey("Alttext_ChooseShortcut"), favoriteEdit.favoriteName)
                    else -> listOf(item.name, resourceKey).joinToString(",")
                }
            }
            subtitledItems.add(item.copy(subtitle = subtitle))
        }
        return subtitledItems
    }

    // Any earlier change at the same index is removed before the new one is appended, so the last
    // operation wins. For example, Update at 2 followed by Delete at 2 leaves only Delete at 2.
    fun recordFavoriteChange(index: Int, operation: ShortcutAction) {
        val mutableChanges = state.value.appProgramUpdate.changes.toMutableList()
        mutableChanges.removeAll { it.index == index }
        mutableChanges.add(ShortcutChange(index, operation))
        this.updateState { it.copy(appProgramUpdate = it.appProgramUpdate.copy(changes = mutableChanges)) }
    }

    // Null when no appliance is current; callers below either pass that null on to the mapper and
    // checker or skip their work.
    fun currentAppliance(): Appliance? = flowViewModel.get().coreState.applianceState.current

    // Chosen anew on every call, so each list build or dialog uses the mapper for whichever
    // appliance is current at that moment.
    fun createFavoritesHelper(): ShortcutItemMapper {
        val appliance = currentAppliance()
        return favoritesHelperFactory.selectHandler(appliance)
    }

    /**
     * A screen event: kind 28 (the saved edit has been reported) clears the saved flag, so the
     * editor reports a save once. Other kinds change nothing.
     */
    fun onEvent(event: UiEvent) {
        if (event.kind == 28) {
            updateState { it.copy(editShortcutViewState = it.editShortcutViewState.copy(isSavedSuccess = false)) }
        }
    }

    // Runs in the view model's coroutine context. The mode and favoriteEdit are stored before the
    // builder runs because buildViewState and buildFavoriteSubtitles read both.
    fun applyState(
        viewMode: EditorMode,
        favorites: List<FavoriteItem>,
        currentShortcutUuid: Favorite?
    ) {
        launchInViewModelContext {
            updateState { it.copy(mode = viewMode) }
            currentShortcutUuid?.let { favoriteEdit = it }

            when (viewMode) {
                EditorMode.Create -> fetchAndShowShortcuts(favorites)
                EditorMode.Edit -> syncFavoriteChanges(favorites)
                EditorMode.MeatBall -> showFavoritesList(favorites)
            }
        }
    }

    // Since each index holds at most one change, this reports whether the latest pending operation
    // at that index is a Delete.
    fun isDeleteChange(index: Int): Boolean {
        return currentState().appProgramUpdate.changes.any { change ->
            change.index == index && change.operation == ShortcutAction.Delete
        }
    }

    // If the checker supports the current appliance (possibly null), it opens the shortcut screen
    // in Edit mode. Otherwise it opens the app program screen only when an appliance exists and
    // isAvailable holds; when neither holds, nothing happens.
    fun onEditRequested() {
        val appliance = currentAppliance()
        val appStateProvider = shortcutPermissionChecker
        val useFavorites = appStateProvider.isSupported(appliance)

        if (useFavorites) {
            handleNavigation(Navigate(ToApplianceShortcutScreen(EditorMode.Edit)), navigator)
        } else {
            val available = currentAppliance()?.let { current ->
                shortcutPermissionChecker.isAvailable(current)
            } ?: false
            if (available) {
                handleNavigation(Navigate(ToAppProgramScreen(EditorMode.Edit)), navigator)
            }
        }
    }

    // Handles a tap on the item at index according to the stored mode; an index outside the items
    // is ignored in Edit and MeatBall modes. Every mode ends with the save flags being recomputed.
    fun onFavoriteClicked(index: Int) {
        when (state.value.mode) {
            // Single selection: only the tapped position is selected, and an out-of-range index
            // deselects all, which disables save.
            EditorMode.Create -> {
                updateState { current ->
                    current.copy(
                        favoriteEdit = current.favoriteEdit.copy(
                            items = current.favoriteEdit.items.mapIndexed { position, item ->
                                item.copy(selected = position == index)
                            }
                        )
                    )
                }
            }

            // The analytics event is sent on every Edit tap when an appliance is current, before
            // any dialog is answered. Three cases follow: an item holding another favorite asks to
            // replace it, an item holding the edited favorite asks to remove it, and an empty item
            // records Update and finishes at once.
            EditorMode.Edit -> {
                currentAppliance()?.trackEvent(AnalyticsEvent.EDIT_FAV_ADD, "")
                val fav = state.value.favoriteEdit.items.getOrNull(index)
                if (fav != null) {
                    val resourceKey = fav.favoriteName
                    val shortcutName = fav.name
                    if (resourceKey.isNotEmpty() && resourceKey != favoriteEdit.favoriteName) {
                        // The shortcut already holds another favorite: ask before replacing it
                        val favoritesHelper = createFavoritesHelper()
                        // The title is built from a literal string, while the body and buttons
                        // come from text keys through the mapper.
                        val title = "Replace favorite on $shortcutName"
                        val description = favoritesHelper.format(TextKey.textKey("ReplaceFavorite_Body"), resourceKey)
                        val cancelButtonText = favoritesHelper.getString(TextKey.textKey("Cancel_Button"))
                        val confirmButtonText = favoritesHelper.getString(TextKey.textKey("Add_Button"))
                        val dialog = DialogUiModel(
                            title,
                            description,
                            cancelButtonText,
                            confirmButtonText,
                            {
                                // Cancel restores the blank dialog model the state starts with and
                                // records nothing.
                                updateState { current ->
                                    current.copy(appProgramEdit = DialogUiModel("", "", "", "", {}, {}))
                                }
                            },
                            {
                                // Confirm records the change only now, then finishes. The
                                // visibility update at the end of onFavoriteClicked ran when the
                                // dialog opened, so it did not see this change.
                                recordFavoriteChange(index, ShortcutAction.Update)
                                handleNavigation(NavigateAndFinish(ShortcutSavedEvent), navigator)
                            }
                        )
                        updateState { it.copy(appProgramEdit = dialog) }
                    } else if (resourceKey == favoriteEdit.favoriteName) {
                        val appliance = currentAppliance()
                        if (appliance != null) {
                            // If the appliance does not allow removal, the editor finishes with
                            // the saved event without recording any change.
                            if (shortcutPermissionChecker.isRemovable(appliance)) {
                                // The favorite is already on this shortcut: offer to remove it
                                val favoritesHelper = createFavoritesHelper()
                                val favoriteName = favoriteEdit.favoriteName
                                val title = "Remove $favoriteName from $shortcutName"
                                val description = "$favoriteName will be removed from $shortcutName."
                                val cancelButtonText = favoritesHelper.getString(TextKey.textKey("Cancel_Button"))
                                val confirmButtonText = favoritesHelper.getString(TextKey.textKey("Remove_Button"))
                                val dialog = DialogUiModel(
                                    title,
                                    description,
                                    cancelButtonText,
                                    confirmButtonText,
                                    {
                                        updateState { current ->
                                            current.copy(appProgramEdit = DialogUiModel("", "", "", "", {}, {}))
                                        }
                                    },
                                    {
                                        recordFavoriteChange(index, ShortcutAction.Delete)
                                        handleNavigation(NavigateAndFinish(ShortcutSavedEvent), navigator)
                                    }
                                )
                                updateState { it.copy(appProgramEdit = dialog) }
                            } else {
                                // This leaves the screen without a recorded change; a null
                                // appliance instead does nothing at all.
                                handleNavigation(NavigateAndFinish(ShortcutSavedEvent), navigator)
                            }
                        }
                    } else {
                        // An empty item takes the favorite directly, with no dialog.
                        recordFavoriteChange(index, ShortcutAction.Update)
                        handleNavigation(NavigateAndFinish(ShortcutSavedEvent), navigator)
                    }
                }
            }

            EditorMode.MeatBall -> {
                val fav = state.value.favoriteEdit.items.getOrNull(index)
                if (fav != null) {
                    // Passes the tapped item's id and name to the favorite selection screen.
                    handleNavigation(Navigate(ToFavoriteSelectionScreen(fav.id, fav.name)), navigator)
                }
            }
        }
        // Recomputed after every mode branch, including those that only opened a dialog or
        // navigated away.
        updateButtonVisibility()
    }

    // Create enables save when any item is selected. Edit shows save when any pending change is an
    // Update or Delete. Other modes leave both flags untouched.
    fun updateButtonVisibility() {
        when (currentState().mode) {
            EditorMode.Create -> {
                val selected = currentState().favoriteEdit.items.any { it.selected }
                updateState { it.copy(saveEnabled = selected) }
            }

            EditorMode.Edit -> {
                val changed = currentState().appProgramUpdate.changes.any {
                    it.operation == ShortcutAction.Update || it.operation == ShortcutAction.Delete
                }
                updateState { it.copy(saveVisible = changed) }
            }

            else -> {}
        }
    }

    /**
     * The suspend calls in the static form that their Java continuations (FetchAndShowShortcuts-,
     * SyncFavoriteChanges- and ShowFavoritesListContinuation) call: the view model, the favorites
     * and the continuation. The call runs with [continuation] as its completion, so when it
     * suspends the continuation is resumed once the call has finished; that resume passes null
     * favorites and gets Unit, the call's result.
     */
    companion object {
        @JvmStatic
        fun fetchAndShowShortcuts(viewModel: ShortcutEditViewModel, favorites: List<FavoriteItem>?, continuation: Continuation<Unit>): Any? {
            if (favorites == null) return Unit
            // startCoroutineUninterceptedOrReturn runs the block at once in the caller's thread
            // without a dispatcher, returning COROUTINE_SUSPENDED if the call suspends and Unit
            // otherwise.
            return suspend { viewModel.fetchAndShowShortcuts(favorites) }.startCoroutineUninterceptedOrReturn(continuation)
        }

        @JvmStatic
        fun syncFavoriteChanges(viewModel: ShortcutEditViewModel, favorites: List<FavoriteItem>?, continuation: Continuation<Unit>): Any? {
            if (favorites == null) return Unit
            // Same pattern for the Edit-mode builder; null favorites return Unit without building
            // anything.
            return suspend { viewModel.syncFavoriteChanges(favorites) }.startCoroutineUninterceptedOrReturn(continuation)
        }

        @JvmStatic
        fun showFavoritesList(viewModel: ShortcutEditViewModel, favorites: List<FavoriteItem>?, continuation: Continuation<Unit>): Any? {
            if (favorites == null) return Unit
            // Same pattern for the MeatBall-mode builder.
            return suspend { viewModel.showFavoritesList(favorites) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
