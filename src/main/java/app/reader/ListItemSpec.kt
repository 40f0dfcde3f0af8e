package app.reader

import app.favorite.Favorite
import favorite.ui.FavoriteEventUiModel
import labels.EditFavoriteLabels
import labels.FavoriteErrorLabels
import labels.FavoriteListLabels
import labels.NewFavoriteLabels
import labels.SaveFavoriteDialogLabels
import state.ViewState

/**
 * What the favorites screens of an appliance show (the state [FavoriteEditViewModel] holds): the
 * fixed texts it resolves once, the appliance's favorites and which of them is current, selected
 * or suggested, and the screen's flags. The screens read the favorites list under several names
 * ([items], [values], [list]); each is the same list.
 */
data class ListItemSpec(
    @JvmField val errorLabels: FavoriteErrorLabels,
    @JvmField val staticData: FavoriteListLabels,
    /** The labels of the favorite's settings for the appliance type, as the view model resolves them. */
    @JvmField val settingsLabels: Any?,
    @JvmField val texts: EditFavoriteLabels,
    @JvmField val newFavoriteTexts: NewFavoriteLabels,
    @JvmField val saveDialogTexts: SaveFavoriteDialogLabels,
    @JvmField val favorites: List<Favorite> = emptyList(),
    /** The favorite being created or edited. */
    @JvmField val favorite: Favorite? = null,
    @JvmField val selectedFavorite: Favorite? = null,
    @JvmField val suggestedFavorite: Favorite? = null,
    @JvmField val suggestions: List<Favorite> = emptyList(),
    @JvmField val item: Favorite? = null,
    /** True once the user has changed the favorite being edited. */
    @JvmField val edited: Boolean = false,
    @JvmField val eventUi: FavoriteEventUiModel = FavoriteEventUiModel("", "", "", "", "", "", "", "", "", false),
    @JvmField val isLoading: Boolean = false,
    @JvmField val isSaving: Boolean = false,
    @JvmField val isEditing: Boolean = false,
    @JvmField val isDeleting: Boolean = false,
    @JvmField val isDeleteEnabled: Boolean = false,
    @JvmField val isEnabled: Boolean = true,
    @JvmField val showDeleteDialog: Boolean = false,
    @JvmField val remoteControlAvailable: Boolean = false,
    @JvmField val pinByDefault: Boolean = false,
    /** True once the offer to add the saved favorite as an appliance shortcut has been shown. */
    @JvmField val shortcutPromptShown: Boolean = false,
    /** The program running on the appliance now, null when none. */
    @JvmField val activeProgram: Any? = null,
    /** The appliance's current settings, as a favorite (null while unknown). */
    @JvmField val activeSettings: Favorite? = null,
    /** Name of the oven cavity the favorites are for (its CavityPosition name), null when none is set. */
    @JvmField val cavity: String? = null,
) : ViewState {

    /** The favorites list, under the name the list screens read. */
    @JvmField val items: List<Favorite> = favorites

    /** The favorites list, under the name the commands that re-select a favorite read. */
    @JvmField val values: List<Favorite> = favorites

    /** The favorites list, under the name the rearranging screens read. */
    @JvmField val list: List<Favorite> = favorites

    /** The selected favorite, under the name the selection toggles read. */
    @JvmField val selected: Favorite? = selectedFavorite

    /** The suggested favorite, under the name the selection toggles read. */
    @JvmField val suggested: Favorite? = suggestedFavorite

    fun items(): List<Favorite> = favorites

    /** This state with the favorites list replaced by [items] (the name the reorder callback gives it). */
    fun copy(items: List<Favorite>): ListItemSpec = copy(favorites = items)

    /** Position of the selected favorite in the list, or -1 when none is selected. */
    fun index(): Int = favorites.indexOfFirst { it.isSelected }
}
