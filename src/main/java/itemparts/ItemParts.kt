package itemparts

/** The title of a list item: the text in [itemMode]. */
class HeaderContent(val itemMode: String)

/** The description line of a list item. */
class DescriptionContent(val text: String)

/** The trailing badge of a list item: shows whether the item [isActive]; a tap calls [onClick]. */
class ItemBadge(val isActive: Boolean, val onClick: () -> Unit)
