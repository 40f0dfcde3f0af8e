package presentation

/**
 * Where a view model asks to go next (a destination to show, or one to show in place of the
 * current screen); a [NavigationRouter] carries it out.
 */
interface NavigationTarget
