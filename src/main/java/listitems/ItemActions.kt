package listitems

/** What a panel's list item does when it is clicked. */
class ItemActions(val onItemClick: (Any?) -> Unit)
