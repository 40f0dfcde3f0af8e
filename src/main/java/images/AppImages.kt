package images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/** The app's token image ([widgets.TokenImage]) in the compiled form that hand-compiled screens call. */
object AppImages {
    /**
     * Draws the image of [token]. Bit n of [defaults] leaves parameter n at its default: bit 3 the
     * colour filter, bit 4 the background colour, bit 5 the content scale, bit 6 the format.
     */
    @JvmStatic
    fun TokenImage(
        token: String?,
        contentDescription: String?,
        modifier: Modifier?,
        colorFilter: ColorFilter?,
        color: Long,
        contentScale: ContentScale?,
        format: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            widgets.TokenImage(
                url = token,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                colorFilter = if (defaults and 8 != 0) null else colorFilter,
                color = if (defaults and 16 != 0) Color.Unspecified else Color(color.toULong()),
                contentScale = if (defaults and 32 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                format = if (defaults and 64 != 0) null else format,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
