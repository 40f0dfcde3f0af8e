package app.actions

import app.wellbeing.reducer.Action2

/** The loading state of a setup screen changes; the same action as [app.setup2.SetLoading]. */
typealias SetLoading = app.setup2.SetLoading

/** The current screen is done and closes. */
data object CloseScreen : Action2

/**
 * The product for a list item has been loaded: [product] is null when it could not be loaded;
 * [item] is the list item it was asked for.
 */
data class ProductLoaded(val product: Any?, val item: Any?) : Action2

/** A row of a list of actions: its [id], its [title] and an optional [icon] name. */
data class ActionItem(val id: String, val title: String, val icon: String? = null)

/** The link that opened the app has been handled: the list screens can take over. */
data object ListItemAction : Action2
