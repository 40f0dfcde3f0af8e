package app.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui11.composeInline
import app.ui11.resolveDrawableId

/** Images named by design tokens, in the form in which the written-out screen bodies call them. */
object TokenImages {
    /** The drawable that [token] names, described by [contentDescription]. */
    fun tokenImage(
        token: String,
        contentDescription: String,
        modifier: Modifier?,
        contentScale: ContentScale?,
        tint: Long,
        alignment: Any?,
        filter: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val resId = token.resolveDrawableId()
        composeInline(composer, 0) {
            Image(
                painter = painterResource(resId),
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                contentScale = contentScale ?: ContentScale.Fit,
            )
        }
    }
}
