/*
 * Draws an empty-state card as a centred column: a 64 dp image, the title, the description and,
 * only when buttonTitle is set, a button that runs onButtonClick.
 */
package app.ui.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** An empty-state card: the image, title and description of [content], and its button where it has one. */
@Composable
fun EmptyCard(content: EmptyCardContent) {
    // Every child is centred horizontally and both texts are centre-aligned, so wrapped lines stay
    // symmetric inside the 24 dp padding.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has no content description, so accessibility services read only the texts.
        Image(
            painter = painterResource(content.icon),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = content.title,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = content.description,
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        // A null buttonTitle draws no button at all. onButtonClick defaults to an empty lambda, so
        // a card with a title but no handler still draws.
        content.buttonTitle?.let { title ->
            Button(modifier = Modifier.padding(top = 16.dp), onClick = content.onButtonClick) {
                Text(text = title)
            }
        }
    }
}
