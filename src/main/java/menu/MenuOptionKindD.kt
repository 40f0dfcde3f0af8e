package menu

/** A menu option that a menu item view shows (menuview.MenuItemView.bind takes it); its kinds add their members. */
interface MenuOptionKindD
