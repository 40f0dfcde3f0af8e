package carouselactions

import actions.ScreenActions
import carouselnav.CarouselNavigator

/** A tap on a carousel page (kind 3); the screen actions and the navigator declare nothing to run yet, so it does nothing. */
class PageCallback(private val actions: ScreenActions, private val navigator: CarouselNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
