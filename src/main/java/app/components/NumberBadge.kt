package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The design system's number badge in its compiled form: [text] (a short number) centred in a
 * small circle of [color] (a packed colour; the theme's highlight when defaulted, bit 1 of
 * [defaults]), filling [modifier] (bit 2).
 */
fun NumberBadge(text: String, color: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    val fill = if (defaults and 2 != 0) AppTheme.colors.highlightBackground else Color(color.toULong())
    val base = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
    StyledText(
        base.size(24.dp).background(fill, CircleShape).wrapContentHeight(), text, 3, null,
        AppTheme.colors.contentPrimary, 0, 0, 0, false, null, false, null,
        composer, 0, 0, 0b111111101000,
    )
}
