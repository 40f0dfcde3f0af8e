// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package releasenotes

/** Release notes of an update: their [items], whether the update is [optional], and whether the auto-update switch shows. */
data class ReleaseNotes(val items: List<Item>? = null, val optional: Boolean = false, val showsToggle: Boolean = false) {
    data class Item(val text: String)
}
