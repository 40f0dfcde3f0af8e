package app.appliance.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.connectivity2.LabelResolver

/**
 * The device-location menu item with its badge ([LocationMenuLambda] kind 0), as
 * [AnimatedContentRenderer] calls it from Kotlin: [text] is the location, [badge] the count.
 */
@Composable
fun LocationMenuContent(text: String, labelResolver: LabelResolver, badge: Int) {
    LocationMenuLambda(text, labelResolver, badge).invoke(currentComposer, 0)
}
