package app.screens2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.navigation9.showPlainDestination
import app.ui10.ChoiceList

/**
 * [showPlainDestination] for the compiled-form screens of this package whose content no file
 * gives (the Java restart lambdas call them): the screen's title key and, with a controller, a
 * back button.
 */
fun showPlaceholderScreen(title: String, navController: NavController?, composer: Composer, changed: Int) {
    showPlainDestination(title, navController, composer, changed)
}

/** [ChoiceList] for this package's lists: every item can be chosen. */
@androidx.compose.runtime.Composable
fun choiceListOf(items: List<*>, onSelect: Function1<*, *>) {
    ChoiceList(items, true, onSelect)
}
