// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package headers

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** A screen's header: its title and bullet texts. */
object ScreenHeader {
    fun render(modifier: Modifier?, title: String?, bullets: Any?, flags: Int, image: Any?, composer: Composer, changed: Int, defaults: Int) {
        val lines = (bullets as? List<*>).orEmpty()
        uibodies.Bodies.show(composer, 1801) {
            Column(modifier ?: Modifier) {
                Text(title.orEmpty(), style = MaterialTheme.typography.headlineSmall)
                lines.forEach { Text("\u2022 $it") }
            }
        }
    }

    /**
     * A header of a [title] over a [subtitle], with the screen's own [content] (a composable
     * lambda of no parameter, drawn as given; none when null) below them.
     */
    fun Header(modifier: Modifier?, title: String?, subtitle: String?, flags: Int, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        uibodies.Bodies.show(composer, 1803) {
            Column(modifier ?: Modifier) {
                Text(title.orEmpty(), style = MaterialTheme.typography.headlineSmall)
                subtitle?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                app.ui11.invokeContent(content, currentComposer, 0)
            }
        }
    }

    /** A body text under a header. */
    fun body(flags: Int, lines: Int, modifier: Modifier?, text: String?, composer: Composer) {
        uibodies.Bodies.show(composer, 1802) { Text(text.orEmpty(), modifier ?: Modifier, maxLines = if (lines > 0) lines else Int.MAX_VALUE) }
    }
}
