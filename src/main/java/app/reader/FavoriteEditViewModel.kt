/*
 * Holds the state and actions behind an appliance's favorites screens: loading, creating, editing,
 * deleting, reordering and selecting favorites. User actions launch a task that calls a use case
 * and hands its result to a matching handler. Each handler updates the favorites list in state,
 * often pushes the list to the appliance through applyToAppliance, and then navigates or shows a
 * snackbar. The appliance field is set by reloadFavorites (run from onStart), and many methods
 * return early or do nothing while it is null, so that call has to come first. The action hub's
 * busy flow decides whether syncWithCurrentSettings refreshes the list or ends a pending action.
 */
package app.reader

import app.care.meatball.ApplianceActionHub
import androidx.lifecycle.viewModelScope
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import checkout.StatefulViewModel
import com.ixretra.oneapp.care.appliance.favorite.domain.usecase.UpdateCareFavoriteUseCase
import app.appliance32.SelectFavoriteIfMatchesSettings
import app.appliance32.SelectFavoriteIfMatchesSettings2
import common.resolveFavorites
import common.selectFavorite
import common.selectedFavorite
import app.config8.Dispatcher as ViewModelDependencies
import devices.ConnectedAppliance
import wellbeing.ListItemState
import wellbeing.PowerState
import dispatch.CommandSender
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import labels.EditFavoriteLabels
import labels.FavoriteErrorLabels
import labels.FavoriteListLabels
import labels.NewFavoriteLabels
import labels.SaveFavoriteDialogLabels
import app.connectivity2.resolveLabel
import mode.FavoriteMode
import app.favorite.Favorite
import app.navigation16.ApplianceExtendedScreenDestination
import app.navigation16.ToFavoriteOverviewScreen as ApplianceNavigationScreen
import app.navigation5.ShortcutNavigator as FavoritesNavigator
import app.navigation16.ToApplianceShortcutNavigationScreen
import org.koin.core.context.GlobalContext
import appliance.oven.OvenStatus
import region.Region
import resources.AppStrings
import app.dalvolia.RobotStateMapper
import app.state.NavigateAndFinish as Navigate
import screen.OpenScreen
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.evlator.ApplianceComponentFilter
import smart.SmartAppliance
import standard.StandardAppliance
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import textformat.formatWith
import app.api.Keys
import app.home.event.ApplianceEventTracker
import tracking.FavoriteSettingsMapper
import tracking.FavoritesAnalytics
import shared.currentState
import care.scheduler.favoriteSettingsLabels
import usecases.ApplyFavorite
import favorites.CreateFavorite
import favorites.DeleteFavorite
import usecases.DeleteResult
import usecases.FavoritesLoadFailed
import usecases.FavoritesLoadResult
import usecases.FavoritesLoaded
import favorites.LoadFavorites
import usecases.RenameFavorite
import usecases.ReorderFavorites
import favorites.ResultBase2 as ResultBase
import favorites.UpdateFavorites
import viewstate.latestState

/**
 * The initial state resolves every label key once, at construction. Settings labels use
 * ApplianceType.Unsupported because no appliance is known yet. The save dialog's two buttons are
 * upper-cased here rather than in the view.
 */
class FavoriteEditViewModel(
    dependencies: ViewModelDependencies,
    val labelResolver: LabelResolver,
    val loadFavorites: LoadFavorites,
    val createFavorite: CreateFavorite,
    val applyFavorite: ApplyFavorite,
    val deleteFavorite: DeleteFavorite,
    val updateFavorites: UpdateFavorites,
    val renameFavorite: RenameFavorite,
    val updateCareFavoriteUseCase: UpdateCareFavoriteUseCase,
    val componentFilter: ApplianceComponentFilter,
    val reorderFavorites: ReorderFavorites,
    val navigator: FavoritesNavigator,
    val favoritesAnalytics: FavoritesAnalytics,
    val commandSender: CommandSender
) : StatefulViewModel<FavoritesViewState>(
    FavoritesViewState(
        FavoriteErrorLabels(ResourceStrings.resolve(Keys.of("Snackbar_SaveFavorite_WoName_Fail"))),
        FavoriteListLabels(
            ResourceStrings.resolve(Keys.of("SelectFavorite_Title")),
            ResourceStrings.resolve(Keys.of("Tooltip_Favorite_Reorder_Body")),
            ResourceStrings.resolve(Keys.of("Favorites_EmptyState_Header")),
            ResourceStrings.resolve(Keys.of("Favorites_EmptyState_Body")),
            ResourceStrings.resolve(Keys.of("Ok_Button")),
            ResourceStrings.resolve(Keys.of("Favorites_Title"))
        ),
        favoriteSettingsLabels(labelResolver, ApplianceType.Unsupported),
        EditFavoriteLabels(
            ResourceStrings.resolve(Keys.of("Edit_Favorite_Title")),
            ResourceStrings.resolve(Keys.of("Name_Label")),
            ResourceStrings.resolve(Keys.of("ProductSetup_Name_Body")),
            ResourceStrings.resolve(Keys.of("InputError_NameTaken")),
            ResourceStrings.resolve(Keys.of("Settings_Header")),
            ResourceStrings.resolve(Keys.of("Note_CantChangeSetting")),
            ResourceStrings.resolve(Keys.of("Dialog_DeleteFavorite_Header")),
            ResourceStrings.resolve(Keys.of("Tasks_DeleteTask_Body")),
            ResourceStrings.resolve(Keys.of("ExitNoSave_Header")),
            ResourceStrings.resolve(Keys.of("ExitNoSave_Body")),
            ResourceStrings.resolve(Keys.of("Cancel_Button")),
            ResourceStrings.resolve(Keys.of("Delete_Button")),
            ResourceStrings.resolve(Keys.of("Exit_Button")),
            ResourceStrings.resolve(Keys.of("Save_Button"))
        ),
        NewFavoriteLabels(
            ResourceStrings.resolve(Keys.of("NewFavorite_Title")),
            ResourceStrings.resolve(Keys.of("Name_Label")),
            ResourceStrings.resolve(Keys.of("ProductSetup_Name_Body")),
            ResourceStrings.resolve(Keys.of("Save_Button")),
            ResourceStrings.resolve(Keys.of("InputError_NameTaken")),
            ResourceStrings.resolve(Keys.of("AccountManagement_Name")),
            ResourceStrings.resolve(Keys.of("ProductSetup_Name_Body")),
            ResourceStrings.resolve(Keys.of("Note_CantChangeSetting"))
        ),
        SaveFavoriteDialogLabels(
            ResourceStrings.resolve(Keys.of("SaveNewFavorite_title")),
            ResourceStrings.resolve(Keys.of("SaveNewFavorite_body")),
            ResourceStrings.resolve(Keys.of("Save_Button")).uppercase(),
            ResourceStrings.resolve(Keys.of("NoThanks_CTA")).uppercase()
        )
    ),
    dependencies,
    1
) {

    var job: Job? = null
    // Null until reloadFavorites assigns favoritesAppliance(); while null, saveOrder,
    // trackFavorite, navigateAfterSave and updateRemoteControlState return early, and
    // applyToAppliance returns its input.
    @JvmField var appliance: Appliance? = null
    /** How the favorite being saved came about: saved by the user or from the suggestion (app.reader.SaveSuggestionLambda sets it). */
    @JvmField var saveMode: app.tracking.SaveMode = app.tracking.SaveMode.SAVE
    /** Where this view model's screens navigate to (handleNavigation): its favorites navigator. */
    @JvmField val eventChannel: presentation.NavigationRouter = navigator
    // Passed to trackFavorite after a favorite is created; SAVE unless something outside this
    // class changes it.
    var favoriteMode: FavoriteMode = FavoriteMode.SAVE
    // Fetched from Koin's global context when the view model is built, so Koin must already be
    // started or this lookup fails.
    val robotStateMapper: RobotStateMapper = GlobalContext.get().get()
    // One MutableStateFlow(false) serves as both mutableBusy and the read-only busy, so a write
    // through mutableBusy shows up in isBusy; the hub's scope is viewModelScope, so its work ends
    // with the view model.
    val actionHub: ApplianceActionHub = ApplianceActionHub().apply {
        scope = viewModelScope
        val flow = MutableStateFlow(false)
        mutableBusy = flow
        busy = flow.asStateFlow()
    }
    val isBusy: StateFlow<Boolean> = actionHub.busy

    /** Saves the favorites in the order the state holds them now (after a drag in the list). */
    suspend fun saveOrder() {
        // Without an appliance the new order is not saved anywhere.
        val appliance = appliance ?: return
        updateFavorites.updateFavorites(appliance, state.value.favorites)
    }

    // On a failed delete only isDeleting is cleared; on success a snackbar may show, the favorite
    // leaves the list and the selection is cleared. Either way the dialog closes, the overview
    // screen opens and editing mode ends.
    suspend fun onFavoriteDeleted(favoriteId: String, result: DeleteResult) {
        if (result.error != null) {
            updateState { it.copy(isDeleting = false) }
        } else {
            val favorites = state.value.favorites.toMutableList()
            val index = favorites.indexOf(favorites.firstOrNull { it.id == favoriteId })
            // The snackbar's favorite name and shortcut name come from the current selection, not
            // from the favorite matching favoriteId.
            val deleted = selectedOrEmpty()
            val shortcutName = componentFilter.shortcutName(appliance, selectedOrEmpty())
            val name = deleted.name
            // No snackbar shows when the shortcut name is empty or shortcuts are unsupported; when
            // shown, showsShortcutName decides whether the shortcut name is included, since
            // passing "" selects the plain removal message.
            if (shortcutName.length > 0 && componentFilter.supportsShortcuts(appliance)) {
                if (componentFilter.showsShortcutName(appliance)) {
                    showRemovedSnackbar(name, shortcutName)
                } else {
                    showRemovedSnackbar(name, "")
                }
            }
            // index comes from indexOf on firstOrNull; if no favorite has favoriteId, firstOrNull
            // is null, indexOf returns -1 and nothing is removed.
            if (index >= 0) favorites.removeAt(index)
            updateState { it.copy(favorites = favorites, selectedFavorite = null) }
        }
        // These three updates run for both the failed and the successful delete.
        updateState { it.copy(showDeleteDialog = false) }
        appliance?.let { navigate(Navigate(ApplianceNavigationScreen(it.id)), navigator) }
        updateState { it.copy(isEditing = false) }
    }

    // When nothing is pending, the list is re-applied to the appliance, shortcut data is synced if
    // supported, and remote control availability is recomputed. When an action is pending, the
    // method only checks whether that action has finished.
    suspend fun syncWithCurrentSettings() {
        if (!isBusy.value) {
            // copy() gives applyToAppliance new Favorite objects instead of the instances held in
            // state.
            val applied = applyToAppliance(state.value.favorites.map { it.copy() })
            val favorites = if (componentFilter.supportsShortcuts(appliance)) {
                componentFilter.syncShortcuts(appliance, applied)
            } else {
                applied
            }
            updateState { it.copy(favorites = favorites) }
            updateRemoteControlState()
            return
        }
        val appliance = appliance ?: return
        // The appliance's live settings are normalized before they are compared with the stored
        // favorite's settings.
        val current = FavoriteSettingsMapper.currentSettings(appliance)
        val normalized = FavoriteSettingsMapper.normalize(current)
        val selected = selectedFavorite(currentState().favorites)
        // The appliance already runs the selected favorite's settings, so the pending action is finished
        if (selected != null && FavoriteSettingsMapper.settingsEqual(selected.settings, normalized.settings)) {
            // Cancelling the hub's job and clearing busy ends the wait, so the next call takes the
            // refresh branch above.
            actionHub.job?.cancel()
            actionHub.mutableBusy.value = false
        }
    }

    suspend fun onFavoriteCreated(name: String, favorite: Favorite, result: ResultBase<Favorite>) {
        val created = result.value
        // A missing value counts as failure even when no error is set. The user is sent back to
        // the extended appliance screen and shown the "save failed" label from errorLabels.
        if (result.error != null || created == null) {
            appliance?.let { navigate(Navigate(ApplianceExtendedScreenDestination(it)), navigator) }
            showSnackbar(SnackbarMessage(state.value.errorLabels.message, SnackbarType.ERROR))
            setSaving(false)
            return
        }
        val favorites = state.value.favorites.toMutableList()
        // The favorite's own pin flag survives only if it is both pinned and pinnable; otherwise
        // pinByDefault applies. For example, isPinned=true with isPinnable=false gives
        // pinByDefault.
        val pinned = if (!favorite.isPinned || !favorite.isPinnable) state.value.pinByDefault else favorite.isPinned
        // New favorites go to the front of the list. The flags are also written onto created
        // itself, so the selected favorite matches the entry in the list.
        favorites.add(0, created.copy(isPinned = pinned, isPinnable = favorite.isPinnable))
        created.isPinned = pinned
        created.isPinnable = favorite.isPinnable
        val synced = if (componentFilter.supportsShortcuts(appliance)) {
            componentFilter.syncShortcuts(appliance, favorites)
        } else {
            favorites
        }
        applyToAppliance(synced)
        // State takes the shortcut-synced list, and the new favorite becomes the selection that
        // trackFavorite and navigateAfterSave read.
        updateState { it.copy(favorites = synced, selectedFavorite = created) }
        // Tracking runs in its own task, so navigation does not wait for it.
        launchTask { trackFavorite(favoriteMode) }
        navigateAfterSave(name)
        setSaving(false)
    }

    suspend fun onFavoritesLoaded(result: FavoritesLoadResult) {
        when (result) {
            is FavoritesLoaded -> {
                // Loaded favorites go through applyToAppliance first, so oven, smart and standard
                // appliances store the resolved list.
                val favorites = applyToAppliance(result.favorites)
                updateState { it.copy(favorites = favorites) }
                updateRemoteControlState()
                setSaving(false)
            }
            is FavoritesLoadFailed -> {
                // A null error message becomes an empty snackbar text; the existing list is left
                // unchanged.
                showSnackbar(SnackbarMessage(result.error.message ?: "", SnackbarType.INFO))
                setSaving(false)
            }
        }
    }

    suspend fun onFavoriteUpdated(result: ResultBase<Favorite>) {
        val updated = result.value
        if (result.error != null || updated == null) {
            updateState { it.copy(isSaving = false) }
        } else {
            // The favorite with the same id is replaced in place, which keeps its position in the
            // list.
            val favorites = state.value.favorites.map { if (it.id == updated.id) updated else it }
            val applied = applyToAppliance(favorites)
            updateState { it.copy(favorites = applied, selectedFavorite = null) }
        }
        // Both outcomes return to the overview screen and leave editing mode.
        appliance?.let { navigate(Navigate(ApplianceNavigationScreen(it.id)), navigator) }
        updateState { it.copy(isEditing = false) }
    }

    suspend fun deleteDialogBody(): String? {
        val favorite = selectedOrEmpty()
        // A shortcut name is looked up only when the appliance supports shortcuts and the selected
        // favorite has a non-empty shortcutId.
        val shortcutName = if (componentFilter.supportsShortcuts(appliance)) {
            val shortcutId = state.value.selectedFavorite?.shortcutId
            if (shortcutId != null && shortcutId.length > 0) {
                componentFilter.shortcutName(appliance, favorite)
            } else {
                ""
            }
        } else {
            ""
        }
        // Without a shortcut name the generic task-deletion body is used. Null is returned only
        // when a shortcut name exists but the appliance is null.
        if (shortcutName.length == 0) {
            return labelResolver.resolveLabel("Tasks_DeleteTask_Body")
        }
        val appliance = appliance ?: return null
        // Both keys are formatted with the shortcut name; showsShortcutName picks which wording is
        // used.
        val key = if (componentFilter.showsShortcutName(appliance)) {
            Keys.of("DeleteFavorite_Body")
        } else {
            Keys.of("DeleteFavorite_Shortcut_Body")
        }
        return labelResolver.format(key, shortcutName)
    }

    suspend fun trackFavorite(action: FavoriteMode) {
        val appliance = appliance ?: return
        val selected = selectedFavorite(state.value.favorites)
        // The tracked name comes from the selected favorite if there is one, otherwise from the
        // appliance's current settings. usesProgramName chooses between the program name and a
        // summary of the settings.
        val favoriteName = if (selected != null) {
            if (FavoriteSettingsMapper.usesProgramName(appliance)) {
                FavoriteSettingsMapper.programName(selected)
            } else {
                FavoriteSettingsMapper.settingsSummary(selected)
            }
        } else if (FavoriteSettingsMapper.usesProgramName(appliance)) {
            FavoriteSettingsMapper.programName(FavoriteSettingsMapper.currentSettings(appliance))
        } else {
            FavoriteSettingsMapper.settingsSummary(FavoriteSettingsMapper.currentSettings(appliance))
        }
        // hasFavorite tells the tracker whether the name came from a selected favorite.
        ApplianceEventTracker.trackFavorite(appliance, action, favoriteName = favoriteName, hasFavorite = selected != null)
    }

    // Never null, so callers need no check; with nothing selected they get a default Favorite()
    // with its default id and name.
    fun selectedOrEmpty(): Favorite = state.value.selectedFavorite ?: Favorite()

    // True unless the active settings already match a saved favorite
    fun isNewSettingsCombination(): Boolean {
        var matches = false
        // With no active program, matches stays false, so the method reports a new combination.
        // The comparison uses settings equality against the active settings, which may be null.
        if (currentState().activeProgram != null) {
            matches = currentState().favorites.any { it.settings == currentState().activeSettings?.settings }
        }
        return !matches
    }

    fun deleteSelectedFavorite() {
        // The appliance is passed as it stands, possibly null, and the use case's result goes
        // straight to onFavoriteDeleted.
        launchTask {
            val favorite = selectedOrEmpty()
            onFavoriteDeleted(favorite.id, deleteFavorite(appliance, favorite))
        }
    }

    fun refreshFromAppliance() {
        launchTask { syncWithCurrentSettings() }
    }

    suspend fun navigateAfterSave(name: String) {
        val appliance = appliance ?: return
        val offerShortcut = componentFilter.shouldOfferShortcut(appliance, currentState().favorites, selectedOrEmpty())
        // The shortcut screen opens only when a shortcut is worth offering and its prompt has not
        // been shown yet. Otherwise the extended screen opens and a success snackbar names the
        // saved favorite.
        if (offerShortcut && !latestState().shortcutPromptShown) {
            navigate(OpenScreen(ToApplianceShortcutNavigationScreen()), navigator)
        } else {
            navigate(Navigate(ApplianceExtendedScreenDestination(appliance)), navigator)
            val message = labelResolver.format(Keys.of("Snackbar_SaveFavorite_Success"), name)
            showSnackbar(SnackbarMessage(message, SnackbarType.CHECK))
        }
    }

    /** The favorites screen's start (app.sync.FavoriteEditOnStartLambda): the appliance's favorites loaded again. */
    fun onStart() = reloadFavorites()

    /** The appliance's default cavity, by its position's name (as the cavity routes name it); null when the appliance is no oven. */
    fun getDefaultCavityName(): String? = (appliance as? OvenStatus)?.cavityMode?.name

    fun reloadFavorites() {
        // The appliance is reassigned before the load, so the load and the handlers after it all
        // see the same appliance.
        appliance = favoritesAppliance()
        launchTask { onFavoritesLoaded(loadFavorites(appliance)) }
    }

    fun setSaving(saving: Boolean) {
        updateState { it.copy(isSaving = saving) }
    }

    fun showRemovedSnackbar(name: String, shortcutName: String) {
        // With a shortcut name, the two-argument message is formatted through AppStrings;
        // otherwise the one-argument message goes through the label resolver.
        val message = if (shortcutName.length > 0) {
            AppStrings.formatWith(Keys.of("RemoveFavorite_Success_Snackbar"), name, shortcutName)
        } else {
            labelResolver.format(Keys.of("Snackbar_RemoveFavorite_Favorite"), name)
        }
        showSnackbar(SnackbarMessage(message, SnackbarType.CHECK))
    }

    fun selectFavoriteAt(index: Int): Favorite? {
        // The result is whatever selectedFavorite finds in the list after selectFavorite(index,
        // ...) runs; state.selectedFavorite is not changed here.
        selectFavorite(index, state.value.favorites)
        return selectedFavorite(state.value.favorites)
    }

    fun updateRemoteControlState() {
        val appliance = appliance ?: return
        var enabled = false
        // An oven is enabled outside the EU or when its remote control is on, so an EU oven with
        // remote control off gives false. Smart appliances follow their config flag, and connected
        // appliances need any one of three conditions. Every other type stays false.
        if (appliance is OvenStatus) {
            if (!appliance.isInRegion(Region.EU) || appliance.isRemoteControlEnabled()) {
                enabled = true
            }
        } else if (appliance is SmartAppliance) {
            enabled = appliance.config().remoteControl().isEnabled()
        } else if (appliance is ConnectedAppliance) {
            if (appliance.remoteStartEnabled || appliance.remoteControlActive || appliance.powerState == PowerState.Monitoring) {
                enabled = true
            }
        }
        updateState { it.copy(remoteControlAvailable = enabled) }
    }

    fun selectEvent(selectedEvent: Favorite, isSelected: Boolean) {
        // Deselecting clears the selection whichever favorite is passed in.
        updateState { it.copy(selectedFavorite = if (isSelected) selectedEvent else null) }
    }

    // Hands the favorites to the appliance; some appliance types return an adjusted list
    suspend fun applyToAppliance(favorites: List<Favorite>): List<Favorite> {
        var result = favorites
        val appliance = appliance
        if (appliance != null) {
            // Oven, smart and standard appliances take the list from resolveFavorites. Other types
            // get a select-if-matching command and return the input unchanged. ListItemState is
            // checked before ConnectedAppliance, so an appliance that is both gets the first
            // command.
            if (appliance !is OvenStatus && appliance !is SmartAppliance && appliance !is StandardAppliance) {
                if (appliance is ListItemState) {
                    commandSender.send(SelectFavoriteIfMatchesSettings(appliance.id, favorites) { })
                } else if (appliance is ConnectedAppliance) {
                    commandSender.send(SelectFavoriteIfMatchesSettings2(appliance.id, favorites) { })
                }
            } else {
                result = resolveFavorites(appliance, favorites)
            }
        }
        return result
    }
}
