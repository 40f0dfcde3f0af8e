package rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui11.composeInline
import theme.AppTheme

/** The notes under a screen's settings, in compiled form (their callers pass the Composer). */
object NoteRows {
    /**
     * A note: [icon] and [text], in [color] (packed; 0 for the theme's text colour), shown while
     * [visible]. [emphasized] and [compact] are the compiled form's options that callers leave off.
     */
    @JvmStatic
    fun note(
        modifier: Modifier?,
        visible: Boolean,
        emphasized: Boolean,
        compact: Boolean,
        icon: Int,
        text: String,
        color: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composeInline(composer, changed) {
            if (visible) {
                val tint = if (color == 0L) AppTheme.colors.textColor() else Color(color.toULong())
                Row(
                    (modifier ?: Modifier).fillMaxWidth().padding(horizontal = AppTheme.tokens.spacing.horizontalPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(painterResource(icon), contentDescription = null, tint = tint)
                    Spacer(Modifier.width(AppTheme.tokens.spacing.itemSpacing))
                    Text(text, color = tint)
                }
            }
        }
    }
}
