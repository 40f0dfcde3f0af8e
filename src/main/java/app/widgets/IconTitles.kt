package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/** A title led by an icon, in the form in which the written-out screen bodies call it. */
object IconTitles {
    /**
     * The drawable [iconRes] beside [title]; [color] is a packed colour for both (0: the content
     * colour). [large] draws the title in the title style, else in the body style.
     */
    fun iconTitle(
        modifier: Modifier?,
        large: Boolean,
        centered: Boolean,
        compact: Boolean,
        iconRes: Int,
        title: String,
        color: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composeInline(composer, 0) {
            val tint = if (color == 0L) LocalContentColor.current else Color(color.toULong())
            Row(
                modifier = modifier ?: Modifier,
                horizontalArrangement = if (centered) Arrangement.Center else Arrangement.spacedBy(if (compact) 4.dp else 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(iconRes), contentDescription = null, tint = tint)
                Text(
                    text = title,
                    color = tint,
                    style = if (large) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
