package appbar

/**
 * The navigation slot of a screen's top bar, as app/ui10/LinkAccountKt.kt picks it: a back arrow
 * (toolbar.BackNavigationIcon) or none (toolbar.NoNavigationIcon).
 */
interface NavigationIcon

/**
 * The trailing action of a screen's top bar, as app/ui10/LinkAccountKt.kt picks it: an icon button
 * (toolbar.IconAction) or none (toolbar.NoAction).
 */
interface TopBarAction
