@file:JvmName("BadgeBoxes")

package app.screens2

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A bottom navigation icon with a dot badge at its corner while [showBadge] (a route's "has new
 * items" flag); the Java bottom bar lambdas call its compiled form.
 */
@Composable
fun badgedBox(modifier: Modifier, showBadge: Boolean, content: @Composable () -> Any?) {
    BadgedBox(
        badge = { if (showBadge) Badge() },
        modifier = modifier,
    ) {
        content()
    }
}
