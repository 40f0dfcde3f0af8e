package texts

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.ui11.AppText as Text

/**
 * A screen title in the compiled form the hand-built screens call
 * (app.dispatch4.ApplianceSectionComposable): [text] in the title style, 24 dp below the top as the
 * tree's ApplianceBackgroundPane sets its header. The other slots (null or 0 there) are read by
 * no file.
 */
object TitleTexts {
    @JvmStatic
    fun title(
        modifier: Modifier?,
        text: String,
        testTag: String?,
        maxLines: Int,
        color: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = app.ui11.composeInline(composer, changed) {
        Text(
            text = text,
            style = AppTheme.typography.title,
            modifier = (modifier ?: Modifier).padding(top = 24.dp),
        )
    }
}
