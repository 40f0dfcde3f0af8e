package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.items.IconSpec
import app.ui11.composeInline
import cards.TextSpec
import theme.AppTheme

/** The cards of the settings screens, in compiled form (their callers pass the Composer). */
object SettingsCards {
    /**
     * A card row: [icon] and [title]; a tap runs [onClick] (or [onSafeClick], the debounced click
     * some callers give instead). [showDivider] draws a line under it when more cards follow. The
     * other parameters are the compiled form's slots that the callers leave empty.
     */
    @JvmStatic
    fun card(
        modifier: Modifier?,
        selected: Boolean,
        subtitle: Any?,
        title: TextSpec,
        badge: Any?,
        value: Any?,
        trailing: Any?,
        leading: Any?,
        icon: IconSpec,
        onSafeClick: Function0<*>?,
        showDivider: Boolean,
        tag: Any?,
        onClick: Function0<*>?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        composeInline(composer, changed) {
            val click = onClick ?: onSafeClick
            Column((modifier ?: Modifier).fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .let { if (click != null) it.clickable { click() } else it }
                        .padding(horizontal = AppTheme.tokens.spacing.horizontalPadding, vertical = AppTheme.tokens.spacing.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(painterResource(icon.drawable), contentDescription = null, tint = icon.tint)
                    Spacer(Modifier.width(AppTheme.tokens.spacing.itemSpacing))
                    Text(title.text.orEmpty())
                }
                if (showDivider) HorizontalDivider()
            }
        }
    }
}
