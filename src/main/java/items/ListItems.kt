package items

/** The entries a selector offers. */
class ListItems(val items: List<ListItem>)
