/*
 * Draws a title bar as one full-width row on the background colour: the navigation icon content,
 * then the title, then the actions content. The composer and change flags are passed in explicitly
 * and handed to composeInline, which wraps the row.
 */
package titlebar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui11.composeInline
import app.ui11.invokeContent
import topbar.TitleAlignment

/** Title bars of the hand-compiled screens, in the compiled form their calls use. */
object TitleBars {
    /** A bar with [title] (centred when [alignment] is CENTRED) after the [navigationIcon], on [background]. */
    @JvmStatic
    fun titleBar(
        alignment: TitleAlignment?, title: String?, navigationIcon: Any?, actions: Any?, background: Color,
        modifier: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            Row(
                modifier = Modifier.fillMaxWidth().background(background),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                invokeContent(navigationIcon, currentComposer, 0)
                // weight(1f) makes the title box take the width the icon and actions leave, so
                // CENTRED centres the title between them rather than across the whole bar.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = if (alignment == TitleAlignment.CENTRED) Alignment.Center else Alignment.CenterStart,
                ) {
                    // A null title shows as empty text.
                    Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium)
                }
                // The actions also receive the row scope, while the navigation icon gets only the
                // composer.
                invokeContent(actions, this, currentComposer, 0)
            }
        }
    }
}
