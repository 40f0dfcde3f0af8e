package app.ui.content

/** A selectable entry with an icon: [icon] is a drawable id (0 = no icon), [key] what a pick reports. */
data class IconListItem(val icon: Int, val key: String, val title: String)

/** The entries a mode selector offers. */
class IconListItems(val items: List<IconListItem>)

/** A selectable entry of a radio list: [key] is what a pick reports; [description] is shown under the title. */
data class ListItem(val key: String, val title: String, val description: String?, val isEnabled: Boolean)

/** The entries an item selector offers. */
class ListItems(val items: List<ListItem>)
