package app.navigation

/**
 * An item of a navigation tree level. Groups ([NavGroup]) hold items that belong together, leaves
 * ([NavLeaf]) are pushed down to the deepest levels when a tree is normalized
 * (CalleTecScreens2.normalizeTree); any other item keeps its place.
 */
interface NavItem

/** Items that belong together at one level; neighbouring groups are joined on normalizing. */
data class NavGroup(val items: List<NavItem>) : NavItem

/** An item that belongs at the bottom of a tree, below every branch. */
interface NavLeaf : NavItem

/** One level of a navigation tree: its [items] in order, and the trees below it. */
data class NavTree(val items: List<NavItem>, val children: List<NavTree>)
