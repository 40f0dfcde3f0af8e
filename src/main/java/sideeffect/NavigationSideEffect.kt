package sideeffect

import presentation.NavigationTarget

/** A navigation a view model asks its screen for, as a side effect of an action. */
sealed class NavigationSideEffect : NavigationTarget {

    /** Show the screen [target] (a destination of the app's navigation). */
    data class ShowScreen(val target: Any) : NavigationSideEffect()
}
