/*
 * Shows a help model's title in the theme's emphasized body style above its text in plain body
 * style, both in the primary text colour. HelpPanels.panel exposes the same panel to callers that
 * pass an explicit Composer and changed flags.
 */
package rows

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui11.composeInline
import help.HelpModel
import theme.AppTheme

/** A help panel: the [model]'s title above its text. */
@Composable
fun HelpPanel(model: HelpModel) {
    Column {
        Text(model.title, style = AppTheme.typography.bodyEmphasis(), color = AppTheme.colors.textPrimary)
        Text(model.text, style = AppTheme.typography.body(), color = AppTheme.colors.textPrimary)
    }
}

/** [HelpPanel] in compiled form. */
object HelpPanels {
    @JvmStatic
    fun panel(model: HelpModel, composer: Composer, changed: Int) {
        // The composer and changed flags go to composeInline unchanged.
        composeInline(composer, changed) { HelpPanel(model) }
    }
}
