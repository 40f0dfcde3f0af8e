/*
 * Draws a recipe image inside a BoxWithConstraints. invoke reads the box's maximum height from its
 * scope and passes it to RemoteImage, which fills the width and crops the image to that height.
 */
package Uu

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.components.RemoteImage
import app.ui11.composeInline

/** The recipe's image (kind 1) filling the width of its box, cropped to the box's height. */
class RecipeImageBox(private val imageUrl: String, private val kind: Int) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // Read from the scope before composeInline, so the inner lambda captures only the Dp
        // value.
        val height = scope.maxHeight
        composeInline(composer, changed) {
            RemoteImage(
                url = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(height),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
