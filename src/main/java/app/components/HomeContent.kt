package app.components

import androidx.compose.runtime.Composable
import app.navigation12.HomeContent as HomeFeedBody

/**
 * The main screen's content once it is neither loading nor offline: the home feed's body.
 * [onAddAppliance] opens adding an appliance (nothing when null); the main screen is shown to a
 * signed-in user, so the feed's sign-in action does nothing here.
 */
@Composable
fun HomeContent(onAddAppliance: (() -> Unit)?) {
    HomeFeedBody(onAddAppliance ?: {}, {})
}
