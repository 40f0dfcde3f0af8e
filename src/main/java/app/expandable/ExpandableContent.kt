package app.expandable

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A section whose [content] grows and shrinks with [style]'s animation as it changes (for
 * example when [selected] switches what it shows).
 */
@Composable
fun ExpandableContent(
    style: ExpandableStyle,
    selected: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(modifier.fillMaxWidth().animateContentSize(style.transition.spec)) {
        content()
    }
}
