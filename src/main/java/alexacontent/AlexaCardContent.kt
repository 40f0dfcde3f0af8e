package alexacontent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver
import theme.AppTheme

/**
 * The card of the voice assistant's linking screen, by the [kind] its callers give: 1 tells what
 * linking the account does.
 */
class AlexaCardContent(private val label: LabelResolver, val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(Modifier.padding(AppTheme.tokens.spacing.horizontalPadding)) {
            Text(label.getString(Keys.keyOf("permissions_link_alexa_body")))
        }
    }
}
