package app.feed.ui

import androidx.navigation.NavController

/**
 * The back action of a showcase test page's top bar (the merged lambda the pages build as
 * `onBack`): every kind the pages build goes back one screen. [kind] keeps the page's number.
 */
class ShowcaseAction(private val navController: NavController, val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
