package header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import gradients.TopBarGradients
import theme.AppTheme

/** The large header under a screen's top bar: [title] as a heading, in the on-gradient colour when drawn over [gradient]. */
@Composable
fun TopBarHeader(modifier: Modifier, title: String, testTag: String, gradient: TopBarGradients? = null) {
    Text(
        text = title,
        modifier = modifier.fillMaxWidth().semantics { heading() }.testTag(testTag),
        style = MaterialTheme.typography.headlineMedium,
        color = if (gradient != null) AppTheme.colors.onPrimary else AppTheme.colors.title,
    )
}
